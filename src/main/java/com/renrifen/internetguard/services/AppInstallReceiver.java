package com.renrifen.internetguard.services;

import a.c.g.a.d_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import d.c.b.c_2;

public final class AppInstallReceiver extends BroadcastReceiver {

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        c_2.b(context, "context");
        c_2.b(intent, "intent");
        this.context = context;

        // Relays only PACKAGE_ADDED. Receivers must listen for the exact action string
        // "installBroadcast", and case matters.
        if (c_2.a((Object) intent.getAction(), (Object) "android.intent.action.PACKAGE_ADDED")) {
            Intent broadcastIntent = new Intent("installBroadcast");
            // The relayed intent carries no extras, so the package name is not passed on.
            d_2.a(context).a(broadcastIntent);
        }
    }
}
