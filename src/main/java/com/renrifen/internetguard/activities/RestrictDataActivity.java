package com.renrifen.internetguard.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import app.network.NetworkUtils;
import app.restrict.db.RestrictDatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renrifen.internetguard.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Ref;

/**
 * Creates one restriction rule for the app named by the "appname" and "packagename" extras: a
 * schedule of days, times and dates, or a permanent block, on Wi-Fi and/or mobile data.
 */
public final class RestrictDataActivity extends AppCompatActivity implements View.OnClickListener {
    // Stored day names, in the order of the toggles returned by getDayToggles
    private static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private String appName;
    private String packageName;
    private RestrictDatabaseHelper dbHandler;
    private SharedPreferences prefs;
    private InterstitialAd interstitialAd;
    private Dialog dialog;
    private boolean isDialogShowing;
    private boolean confirmed;
    // One calendar per side holds both the picked date and the picked time
    private final Calendar startCalender = Calendar.getInstance();
    private final Calendar endCalender = Calendar.getInstance();
    private String startDate = "";
    private String endDate = "";
    private String startTime = "";
    private String endTime = "";
    private boolean endAfterStart;
    private String day = "";
    private final ArrayList<String> dayList = new ArrayList<>();
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restrict_data);
        appName = getIntent().getStringExtra("appname");
        packageName = getIntent().getStringExtra("packagename");
        setTitle(appName);
        dbHandler = new RestrictDatabaseHelper(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        initDayToggles();
        findCachedViewById(R.id.edtStartDate).setOnClickListener(this);
        findCachedViewById(R.id.edtEndDate).setOnClickListener(this);
        findCachedViewById(R.id.edtStartTime).setOnClickListener(this);
        findCachedViewById(R.id.edtEndTime).setOnClickListener(this);
        findCachedViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    /**
     * All day listeners share one count of checked days, which starts at 0 as no day is checked.
     */
    private void initDayToggles() {
        Ref.IntRef checkedDayCounter = new Ref.IntRef();
        getSundayCheckBox(this).setOnCheckedChangeListener(new SundayToggleListener(this, checkedDayCounter));
        getMondayCheckBox(this).setOnCheckedChangeListener(new MondayToggleListener(this, checkedDayCounter));
        getTuesdayCheckBox(this).setOnCheckedChangeListener(new TuesdayToggleListener(this, checkedDayCounter));
        getWednesdayCheckBox(this).setOnCheckedChangeListener(new WednesdayToggleListener(this, checkedDayCounter));
        getThursdayCheckBox(this).setOnCheckedChangeListener(new ThursdayToggleListener(this, checkedDayCounter));
        getFridayCheckBox(this).setOnCheckedChangeListener(new FridayToggleListener(this, checkedDayCounter));
        getSaturdayCheckBox(this).setOnCheckedChangeListener(new SaturdayToggleListener(this, checkedDayCounter));
        ((AppCompatCheckBox) findCachedViewById(R.id.chBoxAll)).setOnCheckedChangeListener(new SelectAllDaysListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edtStartDate: {
                // The picked date keeps the time of day already in the calendar
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new StartDateSetListener(this, startCalender.get(Calendar.HOUR_OF_DAY), startCalender.get(Calendar.MINUTE)),
                        startCalender.get(Calendar.YEAR), startCalender.get(Calendar.MONTH), startCalender.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                openDialog(datePickerDialog);
                break;
            }
            case R.id.edtEndDate: {
                if (startDate.length() == 0) {
                    NetworkUtils.INSTANCE.showSnackbar(getRootLayout(this), getString(R.string.validation_select_start_date));
                    break;
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new EndDateSetListener(this, endCalender.get(Calendar.HOUR_OF_DAY), endCalender.get(Calendar.MINUTE)),
                        endCalender.get(Calendar.YEAR), endCalender.get(Calendar.MONTH), endCalender.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(startCalender.getTimeInMillis());
                openDialog(datePickerDialog);
                break;
            }
            case R.id.edtStartTime:
                openDialog(new TimePickerDialog(this, new StartTimeSetListener(this, (EditText) view),
                        startCalender.get(Calendar.HOUR_OF_DAY), startCalender.get(Calendar.MINUTE), false));
                break;
            case R.id.edtEndTime: {
                String startText = ((EditText) findCachedViewById(R.id.edtStartTime)).getText().toString();
                openDialog(new TimePickerDialog(this, new RestrictDataEndTimeSetListener(this, startText, getEndTimeEditText(this)),
                        endCalender.get(Calendar.HOUR_OF_DAY), endCalender.get(Calendar.MINUTE), false));
                break;
            }
            case R.id.btnSubmit:
                saveRestriction();
                break;
        }
    }

    /**
     * Shows one dialog at a time; the dismiss listener allows the next one.
     */
    private void openDialog(Dialog newDialog) {
        if (isDialogShowing) {
            return;
        }
        dialog = newDialog;
        dialog.setOnDismissListener(new RestrictDismissListener(this));
        isDialogShowing = true;
        dialog.show();
    }

    private void showConfirmDialog() {
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.restrict_confirm_permanent, appName)).create();
        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new ConfirmDialogClickListener(this, confirmDialog));
        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new CancelDialogClickListener(this, confirmDialog));
        openDialog(confirmDialog);
    }

    /**
     * A permanent block is saved once confirmed, with no days, times or dates. A schedule needs
     * both dates, a day and both times; the pickers already refuse an end before its start.
     */
    private void saveRestriction() {
        int mobileData = ((CompoundButton) findCachedViewById(R.id.chBoxData)).isChecked() ? 1 : 0;
        int wifiData = ((CompoundButton) findCachedViewById(R.id.chBoxWifi)).isChecked() ? 1 : 0;
        int status = ((CompoundButton) findCachedViewById(R.id.rbOn)).isChecked() ? 1 : 0;
        if (((CompoundButton) findCachedViewById(R.id.chBoxPermanent)).isChecked()) {
            if (!confirmed) {
                showConfirmDialog();
                return;
            }
            insertRestriction("", "", "", "", "", mobileData, wifiData, status);
            return;
        }
        // Full English names, each followed by a comma, e.g. "Sunday,Tuesday,"
        String selectedDays = "";
        CompoundButton[] dayToggles = getDayToggles();
        for (int i = 0; i < dayToggles.length; i++) {
            if (dayToggles[i].isChecked()) {
                selectedDays = selectedDays + DAY_NAMES[i] + ',';
            }
        }
        int message;
        if (startDate.length() == 0) {
            message = R.string.validation_start_date;
        } else if (endDate.length() == 0) {
            message = R.string.validation_end_date;
        } else if (selectedDays.length() == 0) {
            message = R.string.validation_day;
        } else if (startTime.length() == 0) {
            message = R.string.string_time;
        } else if (endTime.length() == 0) {
            message = R.string.string_time_2;
        } else {
            insertRestriction(selectedDays, startTime, endTime, startDate, endDate, mobileData, wifiData, status);
            return;
        }
        NetworkUtils.INSTANCE.showSnackbar(getRootLayout(this), getString(message));
    }

    private void insertRestriction(String days, String start, String end, String dateStart, String dateEnd, int mobileData, int wifiData, int status) {
        dbHandler.insertApp(appName, packageName, days, start, end, "", mobileData, wifiData, 1, status, dateStart, dateEnd);
        // Counts saves toward an interstitial; the 5th loads the ad and resets the count to 0
        int adCount = prefs.getInt(getString(R.string.str_inter_ad_count), 0) + 1;
        if (adCount < 5) {
            prefs.edit().putInt(getString(R.string.str_inter_ad_count), adCount).apply();
        } else {
            showInterstitialAd();
            prefs.edit().putInt(getString(R.string.str_inter_ad_count), 0).apply();
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.modified_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private CompoundButton[] getDayToggles() {
        return new CompoundButton[]{getSundayCheckBox(this), getMondayCheckBox(this), getTuesdayCheckBox(this), getWednesdayCheckBox(this),
                getThursdayCheckBox(this), getFridayCheckBox(this), getSaturdayCheckBox(this)};
    }

    /**
     * Looks up a view by id, caching the result
     * **/
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    static Calendar getStartCalendar(RestrictDataActivity activity) {
        return activity.startCalender;
    }

    static Calendar getEndCalendar(RestrictDataActivity activity) {
        return activity.endCalender;
    }

    static String getStartDate(RestrictDataActivity activity) {
        return activity.startDate;
    }

    static void setStartDate(RestrictDataActivity activity, String startDate) {
        activity.startDate = startDate;
    }

    static String getEndDate(RestrictDataActivity activity) {
        return activity.endDate;
    }

    static void setEndDate(RestrictDataActivity activity, String endDate) {
        activity.endDate = endDate;
    }

    static void setEndAfterStart(RestrictDataActivity activity, boolean endAfterStart) {
        activity.endAfterStart = endAfterStart;
    }

    static void clearDays(RestrictDataActivity activity) {
        activity.dayList.clear();
    }

    static String getDay(RestrictDataActivity activity) {
        return activity.day;
    }

    static void setDay(RestrictDataActivity activity, String day) {
        activity.day = day;
    }

    static void addDay(RestrictDataActivity activity, String day) {
        activity.dayList.add(day);
    }

    static String getStartTime(RestrictDataActivity activity) {
        return activity.startTime;
    }

    static void setStartTime(RestrictDataActivity activity, String startTime) {
        activity.startTime = startTime;
    }

    static String getEndTime(RestrictDataActivity activity) {
        return activity.endTime;
    }

    static void setEndTime(RestrictDataActivity activity, String endTime) {
        activity.endTime = endTime;
    }

    static EditText getEndTimeEditText(RestrictDataActivity activity) {
        return (EditText) activity.findCachedViewById(R.id.edtEndTime);
    }

    static LinearLayout getRootLayout(RestrictDataActivity activity) {
        return (LinearLayout) activity.findCachedViewById(R.id.layoutRestriction);
    }

    static Dialog getDialog(RestrictDataActivity activity) {
        return activity.dialog;
    }

    static void setDialogShowing(RestrictDataActivity activity, boolean isDialogShowing) {
        activity.isDialogShowing = isDialogShowing;
    }

    static void setConfirmed(RestrictDataActivity activity, boolean confirmed) {
        activity.confirmed = confirmed;
    }

    static void onConfirmed(RestrictDataActivity activity) {
        activity.saveRestriction();
    }

    static InterstitialAd getInterstitialAd(RestrictDataActivity activity) {
        return activity.interstitialAd;
    }

    static void selectAllDays(RestrictDataActivity activity) {
        for (CompoundButton dayToggle : activity.getDayToggles()) {
            dayToggle.setChecked(true);
        }
    }

    static void deselectAllDays(RestrictDataActivity activity) {
        for (CompoundButton dayToggle : activity.getDayToggles()) {
            dayToggle.setChecked(false);
        }
    }

    static ToggleButton getSundayCheckBox(RestrictDataActivity activity) {
        return (ToggleButton) activity.findCachedViewById(R.id.chBoxSun);
    }

    static ToggleButton getMondayCheckBox(RestrictDataActivity activity) {
        return (ToggleButton) activity.findCachedViewById(R.id.chBoxMon);
    }

    static ToggleButton getTuesdayCheckBox(RestrictDataActivity activity) {
        return (ToggleButton) activity.findCachedViewById(R.id.chBoxTue);
    }

    static ToggleButton getWednesdayCheckBox(RestrictDataActivity activity) {
        return (ToggleButton) activity.findCachedViewById(R.id.chBoxWed);
    }

    static ToggleButton getThursdayCheckBox(RestrictDataActivity activity) {
        return (ToggleButton) activity.findCachedViewById(R.id.chBoxThus);
    }

    static ToggleButton getFridayCheckBox(RestrictDataActivity activity) {
        return (ToggleButton) activity.findCachedViewById(R.id.chBoxFri);
    }

    static ToggleButton getSaturdayCheckBox(RestrictDataActivity activity) {
        return (ToggleButton) activity.findCachedViewById(R.id.chBoxSat);
    }
}
