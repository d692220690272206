/*
 * Stores and reads one boolean in private shared preferences that records whether the app's first
 * launch is still pending.
 */
package com.renrifen.internetguard.playguard;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchPrefs
{
	private Context context;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * 0 is Context.MODE_PRIVATE.
	 */
	private int mode = 0;
	
	public FirstLaunchPrefs( Context context)
	{
		this.context = context;
		preferences = this.context.getSharedPreferences("internetgaurd", mode);
		editor = preferences.edit();
		editor.apply();
	}
	
	public void setFirstTimeLaunch(boolean isFirstTime)
	{
		editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
		// commit writes synchronously, so the value is stored by the time this returns.
		editor.commit();
	}
	
	public boolean isFirstTimeLaunch()
	{
		// A missing key counts as a first launch.
		return preferences.getBoolean("IsFirstTimeLaunch", true);
	}

}
