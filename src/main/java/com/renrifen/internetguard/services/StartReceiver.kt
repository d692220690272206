/*
 * Reacts to any broadcast it is registered for by starting InternetGuardVpnService and then
 * arranging for it to be started again later. On API 25 and up this goes through
 * NetworkUtils.scheduleJob; below that, a repeating wake-up alarm fires a service PendingIntent.
 */
package com.renrifen.internetguard.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.network.NetworkUtils

class StartReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The context is asserted non-null, so a null context throws here before anything starts.
        val service = Intent(context!!, InternetGuardVpnService::class.java)
        context.startService(service)

        // Reschedule the VPN service: a job on API 25+, otherwise a repeating alarm every 2 minutes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                NetworkUtils.scheduleJob(context)
            }
            catch (e: Exception){
                e.printStackTrace()
            }


        } else {
            val restartServiceIntent = Intent(context, InternetGuardVpnService::class.java)
            restartServiceIntent.setPackage(context.packageName)

            // Request code 1 with FLAG_UPDATE_CURRENT gives an equal PendingIntent on every
            // receipt, and AlarmManager replaces an alarm set with an equal PendingIntent, so
            // repeated broadcasts keep one alarm rather than stacking them.
            val restartServicePendingIntent = PendingIntent.getService(context, 1, restartServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The first trigger is the current wall-clock time and wakes the device; the interval
            // works out to 1*1000*60*2 = 120000 ms.
            alarmService.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), (1 * 1000 * 60*2).toLong(), restartServicePendingIntent)
        }
    }

}
