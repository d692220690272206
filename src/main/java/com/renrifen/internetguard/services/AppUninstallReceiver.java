/*
 * Turns the system's package-removed broadcast into an in-process local broadcast named
 * "UninstallBroadcast", which carries no package details.
 */
package com.renrifen.internetguard.services;

import android.support.v4.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public class AppUninstallReceiver extends BroadcastReceiver
{
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
       // Objects.equals is null-safe, so an intent without an action is ignored.
       if (Objects.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED))
        {
            // Listeners must register this exact action string; its capitalisation differs from
            // the install action.
            Intent broadcastIntent = new Intent("UninstallBroadcast");
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        }
    }
}
