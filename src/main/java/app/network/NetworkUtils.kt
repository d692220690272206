/*
 * Helpers for connectivity checks through ConnectivityManager, epoch-seconds timestamp conversion
 * and formatting, weekday lists over a date span, file reading, short UI messages, job scheduling
 * and ad loading. The timestamp functions treat their strings as whole epoch seconds: parsing
 * multiplies by 1000 and toTimestamp divides by 1000, so a round trip drops milliseconds.
 * DATE_FORMAT and TIME_FORMAT are single shared formatter instances used by every caller of
 * formatDate and formatTime.
 */
package app.network

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.support.design.widget.Snackbar
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.renrifen.internetguard.services.TestJobService
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Scanner

object NetworkUtils {

    /**
     * Codes returned by getNetworkType; callers compare against the getNetwork* accessors rather
     * than literal numbers.
     */
    private var NETWORK_NONE = 0
    private var NETWORK_WIFI = 1
    private var NETWORK_MOBILE = 2

    /**
     * Same pattern as parseDate, but this one formats with the default locale's month names while
     * parseDate reads US names.
     */
    private val DATE_FORMAT= SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private val TIME_FORMAT= SimpleDateFormat("hh:mm a", Locale.getDefault())

    fun parseTimestamp(timeStampStr: String): Calendar {
        val calendarParse = Calendar.getInstance(Locale.ENGLISH)
        // Seconds become milliseconds, so "1700000000" sets 1700000000000 ms.
        calendarParse.timeInMillis = java.lang.Long.parseLong(timeStampStr) * 1000
        return calendarParse
    }

    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active network the result is false.
        return activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * Any other active type, such as Ethernet, also falls through to NETWORK_NONE.
     */
    fun getNetworkType(context: Context): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI)
                return NETWORK_WIFI;
            if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
        }
        return NETWORK_NONE
    }

    /**
     * Returns weekday abbreviations from the earlier date to the later one, so argument order does
     * not matter. Stepping keeps the start's time of day, so the last day is included only if its
     * time is at or after the start's: Mon 10:00 to Wed 09:00 gives Mon and Tue.
     */
    fun getDateRange(startDate1: Date, endDate1: Date): List<String> {
        val dates = ArrayList<String>()
        val calendar1 = Calendar.getInstance()
        val startDate = startDate1
        calendar1.time = startDate
        val calendar2 = Calendar.getInstance()
        val endDate = endDate1
        calendar2.time = endDate
        if (calendar1.timeInMillis == calendar2.timeInMillis) {
            // Each day goes through Date.toString so getDayName can parse it back.
            dates.add(getDayName(calendar1.time.toString()))
            return dates
        }
        if (calendar1.timeInMillis > calendar2.timeInMillis) {
            calendar1.time = endDate1
            calendar2.time = startDate1
        }
        // The do-while adds the first day before any comparison.
        do {
            dates.add(getDayName(calendar1.time.toString()))
            calendar1.add(Calendar.DATE, 1)
        } while (calendar1.timeInMillis <= calendar2.timeInMillis)
        return dates
    }

    fun formatDate(calendar: Calendar): String {
        return DATE_FORMAT.format(calendar.time)
    }

    @SuppressLint("SimpleDateFormat")
    fun getDayName(timeStampStr: String): String {
        // Date.toString() is always in English, so parse it with an English locale
        val date = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US).parse(timeStampStr)
        // The output uses the default locale, so the abbreviation is localized.
        return SimpleDateFormat("EEE").format(date)
    }

    fun formatTime(calendar: Calendar):String{
        return TIME_FORMAT.format(calendar.time)
    }

    fun getNetworkWifi(): Int{
        return NETWORK_WIFI
    }

    fun getNetworkMobile(): Int{
        return NETWORK_MOBILE
    }

    fun getNetworkNone(): Int{
        return NETWORK_NONE
    }

    fun showToast(context: Context,msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showSnackbar(view: View,msg: String){
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
        // Overrides the LENGTH_SHORT given to make with an explicit 3000 ms.
        snackbar.setDuration(3000)
        snackbar.show()
    }

    /**
     * Returns null for a directory or a missing file and "" for an empty file.
     */
    fun readFile(file:File): String?{
        if(file.isDirectory) return null

        var content:String?="";
        try {
            // The delimiter accepts both \n and \r\n endings. Lines are joined with no separator,
            // so "a\r\nb\n" gives "ab", and use closes the scanner.
            Scanner(file).useDelimiter("\r?\n").use { scanner ->
                for (line in scanner)
                    content += line
            }
        } catch (e: FileNotFoundException) {
            content =null;
        }
        return content
    }

    /**
     * Drops the last chars characters, e.g. "hello" with 2 gives "hel". Null and empty input is
     * returned unchanged.
     */
    fun removeLastChars(str: String?, chars: Int): String? {
        var str = str
        if (str == null || str.isEmpty()) return str
        str = str!!.substring(0, str!!.length - chars)
        return str
    }

    fun timestampToTime(timeStampStr: String): String{
        val calendarParse = Calendar.getInstance(Locale.ENGLISH)
        calendarParse.timeInMillis = java.lang.Long.parseLong(timeStampStr) * 1000
        // The 12-hour pattern gives results like "09:05 PM".
        val date = DateFormat.format("hh:mm a", calendarParse).toString()
        return date
    }

    fun timestampToDate(timeStampStr: String): String{
        val calendarParse = Calendar.getInstance(Locale.ENGLISH)
        calendarParse.timeInMillis = java.lang.Long.parseLong(timeStampStr) * 1000
        val date = DateFormat.format("dd MMM yyyy", calendarParse).toString()
        return date
    }

    fun timestampToSlashDate(timeStampStr: String): String{
        val calendarParse = Calendar.getInstance(Locale.ENGLISH)
        calendarParse.timeInMillis = java.lang.Long.parseLong(timeStampStr) * 1000
        // Year-first, zero-padded parts make these strings sort in date order.
        val date = DateFormat.format("yyyy/MM/dd", calendarParse).toString()
        return date
    }

    fun parseDate(dtStart:String):Date{
        val sdf = SimpleDateFormat("dd MMM yyyy",Locale.US)
        // The result is midnight in the default time zone.
        val d = sdf.parse(dtStart)
        return d
    }

    /**
     * Keeps only whole seconds, so the result is epoch seconds as a string.
     */
    fun toTimestamp(calendar: Calendar):String{
        // Integer division truncates, so 1999 ms gives "1".
        val timestamp = calendar.timeInMillis / 1000
        return timestamp.toString()
    }

    fun isVpnConnected(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Any exception on this path is printed and reported as false.
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)
            return networkInfo.isConnectedOrConnecting
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.N)
    public fun scheduleJob(context: Context) {
        val serviceComponent = ComponentName(context, TestJobService::class.java)
        // Job id 0 is fixed, so scheduling again replaces a pending job with that id.
        val builder = JobInfo.Builder(0, serviceComponent)
        // Minimum latency and deadline are both 100000 ms, so the job runs about 100 seconds after
        // scheduling.
        builder.setMinimumLatency((100*1000).toLong()) // wait at least
        builder.setOverrideDeadline((100 * 1000).toLong()) // maximum delay
        val jobScheduler = context.getSystemService(JobScheduler::class.java)
        jobScheduler!!.schedule(builder.build())
    }

    fun loadAd(adView: AdView){
        try {
            // The request registers a test device, and the listener overrides nothing. Any
            // exception while building or loading is printed and otherwise ignored.
            val adRequestBuilder = AdRequest.Builder()
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest = adRequestBuilder.build()
            adView.setAdListener(object : AdListener() {})
            adView.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
