/*
 * Only logs a message on receipt, without checking the intent's action.
 */
package com.renrifen.internetguard.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootCompleteReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{

		Log.i("BootReceiver", "OnBootComplete");
	}
}
