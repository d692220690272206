/*
 * Handles the save tap on a group-edit dialog. It first copies the trimmed group name, the weekday
 * toggles and the on/off toggles into the activity, then runs a fixed chain of validation rules
 * against that state and the dialog's inputs. The first rule that fails shows its message in a
 * snackbar on the root layout. When every rule passes, the group is written through the activity's
 * repository, the toolbar title is refreshed, the dialog closes and a preference counter decides
 * whether to show an interstitial ad.
 */
package com.renrifen.internetguard.activities

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import app.network.NetworkUtils
import app.res.ViewIds
import com.renrifen.internetguard.R
import java.util.Calendar

class SaveGroupClickListener(private val activity: RestrictedGroupDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Builds the current time in whole epoch seconds with the seconds zeroed.
        val cal = Calendar.getInstance()
        cal.set(Calendar.SECOND, 0)
        // Integer division drops any leftover milliseconds, so the value is whole seconds.
        val concatenateDate = cal.timeInMillis / 1000
        // Kept as a string because the start and end times are compared as strings below, and
        // string compareTo orders digits like numbers only while both sides have the same length.
        val concatenatedNumber = concatenateDate.toString()

        // Trimming turns a name made only of spaces into an empty string, so it fails the
        // group-name rule at the start of validation.
        activity.setGroupName(activity.getGroupNameInput().text.toString().trim())

        val dialog = activity.getDialog()
        // Each checked toggle appends its label plus a comma, in Sunday-to-Saturday order; with
        // Sun and Wed checked this builds "Sun,Wed,".
        var days = ""
        val chBoxSunGrp = dialog.findViewById<View>(ViewIds.chBoxSunGrp) as ToggleButton
        val sunGroupSelected = if (chBoxSunGrp.isChecked) chBoxSunGrp.text.toString() + ","
        else ""
        days = days + sunGroupSelected

        var monGroupSelected = ""
        val chBoxMonGrp = dialog.findViewById<View>(ViewIds.chBoxMonGrp) as ToggleButton
        if (chBoxMonGrp.isChecked) monGroupSelected = chBoxMonGrp.text.toString() + ","
        days = days + monGroupSelected

        var tueGroupSelected = ""
        val chBoxTueGrp = dialog.findViewById<View>(ViewIds.chBoxTueGrp) as ToggleButton
        if (chBoxTueGrp.isChecked) tueGroupSelected = chBoxTueGrp.text.toString() + ","
        days = days + tueGroupSelected

        var wedGroupSelected = ""
        val chBoxWedGrp = dialog.findViewById<View>(ViewIds.chBoxWedGrp) as ToggleButton
        if (chBoxWedGrp.isChecked) wedGroupSelected = chBoxWedGrp.text.toString() + ","
        days = days + wedGroupSelected

        var thuGroupSelected = ""
        val chBoxThusGrp = dialog.findViewById<View>(ViewIds.chBoxThusGrp) as ToggleButton
        if (chBoxThusGrp.isChecked) thuGroupSelected = chBoxThusGrp.text.toString() + ","
        days = days + thuGroupSelected

        var friGroupSelected = ""
        val chBoxFriGrp = dialog.findViewById<View>(ViewIds.chBoxFriGrp) as ToggleButton
        if (chBoxFriGrp.isChecked) friGroupSelected = chBoxFriGrp.text.toString() + ","
        days = days + friGroupSelected

        var satGroupSelected = ""
        val chBoxSatGrp = dialog.findViewById<View>(ViewIds.chBoxSatGrp) as ToggleButton
        if (chBoxSatGrp.isChecked) satGroupSelected = chBoxSatGrp.text.toString() + ","
        days = days + satGroupSelected

        // Both flags are stored as 1 for checked and 0 otherwise.
        activity.setOnFlag(if (activity.getOnToggle().isChecked) 1 else 0)
        activity.setOffFlag(if (activity.getOffToggle().isChecked) 1 else 0)

        // The result is forced non-null with !!, so a null return throws here. When no toggle is
        // checked, the call receives an empty string.
        days = NetworkUtils.removeLastChars(days, 1)!!
        activity.setDays(days)

        // Each step swaps a three-letter label for the full day name by substring replacement, so
        // "Sun,Wed" becomes "Sunday,Wednesday".
        if (activity.getDays().contains("Sun"))
            activity.setDays(activity.getDays().replace("Sun", "Sunday"))

        if (activity.getDays().contains("Mon"))
            activity.setDays(activity.getDays().replace("Mon", "Monday"))

        if (activity.getDays().contains("Tue"))
            activity.setDays(activity.getDays().replace("Tue", "Tuesday"))

        if (activity.getDays().contains("Wed"))
            activity.setDays(activity.getDays().replace("Wed", "Wednesday"))

        if (activity.getDays().contains("Thu"))
            activity.setDays(activity.getDays().replace("Thu", "Thursday"))

        if (activity.getDays().contains("Fri"))
            activity.setDays(activity.getDays().replace("Fri", "Friday"))

        if (activity.getDays().contains("Sat"))
            activity.setDays(activity.getDays().replace("Sat", "Saturday"))

        // This runs only when both dates are set. The start-in-future flag is set only when the
        // converted start value contains the converted end value.
        if ("" != activity.getStartDate() && "" != activity.getEndDate()) {
            val upperRange = NetworkUtils.timestampToDate(activity.getStartDate())
            val date = NetworkUtils.timestampToDate(activity.getEndDate())
            val dateInRangeOrNot = upperRange.contains(date)
            if (dateInRangeOrNot) activity.setStartInFuture(activity.getStartTime().compareTo(concatenatedNumber) > 0)
        }

        //Validation Check
        val validateMsg: String
        val parentViewGroup: LinearLayout
        // Rules are checked in order and the first failure picks the message. Only the branch that
        // compares the two time inputs saves anything.
        if (activity.getGroupName().isEmpty()) {
            parentViewGroup = activity.getRootLayout()
            validateMsg = activity.getString(R.string.error_group_name)
        } else {
            val edtStartDateGrp = dialog.findViewById<View>(ViewIds.edtStartDateGrp) as EditText

            // A date counts as missing only when both the dialog field and the activity's stored
            // value are empty.
            if (edtStartDateGrp.text.toString().isEmpty() && activity.getStartDate().isEmpty()) {
                parentViewGroup = activity.getRootLayout()
                validateMsg = activity.getString(R.string.validation_start_date)
            } else {
                val edtEndDateGrp = dialog.findViewById<View>(ViewIds.edtEndDateGrp) as EditText
                if (edtEndDateGrp.text.toString().isEmpty() && activity.getEndDate().isEmpty()) {
                    parentViewGroup = activity.getRootLayout()
                    validateMsg = activity.getString(R.string.validation_end_date)
                } else if (activity.getStartDate().compareTo(activity.getEndDate()) > 0) {
                    parentViewGroup = activity.getRootLayout()
                    validateMsg = activity.getString(R.string.validation_previous_date)
                } else if (activity.getDays().isEmpty()) {
                    parentViewGroup = activity.getRootLayout()
                    validateMsg = activity.getString(R.string.validation_day)
                } else if (activity.getStartTimeInput().text.toString().isEmpty() && activity.getStartTime().isEmpty()) {
                    parentViewGroup = activity.getRootLayout()
                    validateMsg = activity.getString(R.string.string_time)
                } else if (activity.getEndTimeInput().text.toString().isEmpty() && activity.getEndTime().isEmpty()) {
                    parentViewGroup = activity.getRootLayout()
                    validateMsg = activity.getString(R.string.string_time_2)
                } else if (!activity.isAllDay() && activity.getStartTime().compareTo(concatenatedNumber) < 0 || !activity.isAllDay() && activity.getEndTime().compareTo(activity.getStartTime()) < 0) {
                    parentViewGroup = activity.getRootLayout()
                    validateMsg = activity.getString(R.string.validation_previous_time)
                } else if (activity.getStartTimeInput().text.toString() != activity.getEndTimeInput().text.toString()) {
                    // A trailing comma is added back, so the stored value looks like
                    // "Sunday,Wednesday,".
                    val daysToSave = activity.getDays() + ","
                    activity.getGroupRepository().updateGroup(activity.getGroupId(), activity.getGroupName(), activity.getStartTime(),
                        activity.getEndTime(), daysToSave, activity.getOnFlag(), activity.getOffFlag(), 1, activity.getStartDate(), activity.getEndDate(), "1")
                    NetworkUtils.showToast(activity, "Group details updated")
                    val toolbar = activity.findViewById<View>(ViewIds.customToolbar) as Toolbar
                    val title = toolbar.findViewById<View>(ViewIds.txtToolTitle) as TextView
                    // The title uses the raw input, while the stored name was trimmed.
                    title.text = activity.getGroupNameInput().text.toString()
                    dialog.dismiss()

                    // Every fifth save shows an interstitial ad and resets the counter
                    var val_toast = activity.getPrefs().getInt(activity.getString(R.string.str_inter_ad_count), 0)
                    // For example, a stored 4 becomes 5, which shows the ad and resets the counter
                    // to 0. A stored 0 to 3 is incremented and written back. If the stored value
                    // is already 5 or more, neither branch writes.
                    val_toast++
                    if (val_toast < 5) {
                        // getEditor() is forced non-null, so a null editor throws here.
                        activity.getEditor()!!.putInt(activity.getString(R.string.str_inter_ad_count), val_toast)
                        activity.getEditor()!!.apply()
                    } else if (val_toast == 5) {
                        activity.showInterstitialAd()
                        activity.getEditor()!!.putInt(activity.getString(R.string.str_inter_ad_count), 0)
                        activity.getEditor()!!.apply()
                    }
                    // Returning here skips the snackbar, which is shown only when validation
                    // fails.
                    return
                } else {
                    parentViewGroup = activity.getRootLayout()
                    validateMsg = activity.getString(R.string.time_same_lbl)
                }
            }
        }
        NetworkUtils.showSnackbar(parentViewGroup, validateMsg)
    }
}
