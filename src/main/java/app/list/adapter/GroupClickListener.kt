/*
 * Opens the restricted group detail screen when a group row is clicked. The group's id, name,
 * start time, end time and day are passed as intent extras. The hosting activity is then finished,
 * so it leaves the back stack.
 */
package app.list.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.renrifen.internetguard.activities.RestrictedGroupDetailActivity

class GroupClickListener(
    private val adapter: GroupListAdapter,
    private val groupId: Int,
    private val groupName: String,
    private val startTime: String,
    private val endTime: String,
    private val day: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent =
            Intent(GroupListAdapter.getContext(adapter), RestrictedGroupDetailActivity::class.java)
        // The key "g_name" carries the integer groupId, while the name itself travels under
        // "groupName".
        intent.putExtra("g_name", groupId)
        intent.putExtra("groupName", groupName)
        intent.putExtra("startTime", startTime)
        intent.putExtra("endTime", endTime)
        intent.putExtra("day", day)
        // The adapter's context must be an Activity, because it is cast to one on the next line so
        // it can be finished.
        GroupListAdapter.getContext(adapter).startActivity(intent)
        (GroupListAdapter.getContext(adapter) as Activity).finish()
    }

}
