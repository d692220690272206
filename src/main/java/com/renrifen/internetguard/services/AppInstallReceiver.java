/*
 * Turns the system's package-added broadcast into an in-process local broadcast named
 * "installBroadcast", which carries no details of the package.
 */
package com.renrifen.internetguard.services;

import android.support.v4.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AppInstallReceiver extends BroadcastReceiver {

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.context = context;

        // areEqual compares safely when the action is null, which then counts as no match.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) {
            Intent broadcastIntent = new Intent("installBroadcast");
            // Only receivers registered with LocalBroadcastManager in this process receive this.
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        }
    }
}
