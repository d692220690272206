/*
 * A scheduler job that repeats StartReceiver's work: each run starts InternetGuardVpnService, then
 * reschedules it through NetworkUtils.scheduleJob on API 25 and up, or through a repeating wake-up
 * alarm below that. It uses applicationContext throughout, since a JobService has no broadcast
 * context passed in.
 */
package com.renrifen.internetguard.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.os.Build
import app.network.NetworkUtils

class TestJobService: JobService() {
    /**
     * Returning true asks the job scheduler to reschedule this job if the system stops it before
     * it finishes.
     */
    override fun onStopJob(params: JobParameters): Boolean {
       return  true
    }

    override fun onStartJob(params: JobParameters): Boolean {

        val service = Intent(applicationContext, InternetGuardVpnService::class.java)
        applicationContext.startService(service)

        // Reschedule the VPN service: a job on API 25+, otherwise a repeating alarm every 2 minutes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                NetworkUtils.scheduleJob(applicationContext)
            }
            catch (e: Exception){
                e.printStackTrace()
            }


        } else {
            val restartServiceIntent = Intent(applicationContext, InternetGuardVpnService::class.java)
            restartServiceIntent.setPackage(applicationContext.packageName)

            // Uses the same request code, target and package as StartReceiver, so the
            // PendingIntent equals the one built there, and either path replaces rather than
            // duplicates the other's alarm.
            val restartServicePendingIntent = PendingIntent.getService(applicationContext, 1, restartServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmService.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), (1 * 1000 * 60*2).toLong(), restartServicePendingIntent)
        }

        // Returning true tells the scheduler that work is still in progress, so the job counts as
        // running after this method returns.
        return  true
    }
}
