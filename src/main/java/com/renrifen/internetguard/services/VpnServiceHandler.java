/*
 * Handles messages for InternetGuardVpnService by calling its time lookup and then refreshing its
 * blocking state. The message's contents are ignored, so every message sent here triggers a
 * refresh.
 */
package com.renrifen.internetguard.services;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("HandlerLeak")
public final class VpnServiceHandler extends Handler
{

	
	final InternetGuardVpnService service;
	
	VpnServiceHandler( InternetGuardVpnService parent)
	{
		super();
		this.service = parent;
		
	}
	@Override
    public void handleMessage(Message msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.service.getCurrentTime();
       
        try
        {
            // Exceptions are printed and not rethrown, so a failed refresh does not stop the
            // handler's looper and later messages still run.
            this.service.refreshBlocking();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
