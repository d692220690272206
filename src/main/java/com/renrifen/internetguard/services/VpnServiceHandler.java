package com.renrifen.internetguard.services;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import d.c.b.c_2;

/**
 * The no-argument Handler binds to the Looper of the thread that constructs it.
 */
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
        c_2.b(msg, "msg");
        this.service.getCurrentTime();
       
        // Exceptions are printed and swallowed, so one failed refresh does not stop later
        // messages.
        try
        {
            this.service.refreshBlocking();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
