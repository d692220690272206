/*
 * Checks the group name typed into a dialog. It first hides the soft keyboard. A blank name shows
 * an error snackbar and leaves the dialog open. Otherwise it closes the dialog, hands the name to
 * the fragment and refreshes the fragment's groups.
 */
package app.schedule

import android.app.Dialog
import android.support.v7.widget.CardView
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import com.renrifen.internetguard.R

import app.network.NetworkUtils

internal class AddGroupClickListener(
    private val fragment: GroupDialogFragment,
    private val groupNameInput: EditText,
    private val llParentLayout: CardView,
    private val groupDialog: Dialog
) : View.OnClickListener {


    override fun onClick(v: View?) {
        fragment.activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (groupNameInput.text.toString().trim() == "") {
            NetworkUtils.showSnackbar(llParentLayout, fragment.getString(R.string.error_group_name))
        } else {
            groupDialog.dismiss()
            fragment.showGroupDialog(groupNameInput.text.toString())

            // refresh the groups
            fragment.refresh()
        }
    }
}
