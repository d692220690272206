/*
 * Updates the guide screen whenever a page is selected: it redraws the page dots and switches the
 * buttons between "next" and "start". Selecting page index 4 also records that the first launch is
 * done. The activity's state is reached through static accessors on PlayGuideActivity.
 */
package com.renrifen.internetguard.playguard;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renrifen.internetguard.R;

public final class PlayGuidePageListener implements ViewPager.OnPageChangeListener
{

	final PlayGuideActivity activity;
	
	PlayGuidePageListener(PlayGuideActivity parent)
	{
		super();
		this.activity = parent;
		
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
	
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	
	}
	
	@Override
	public void onPageSelected(int position)
	{
	
		try
		{
			PlayGuideActivity.drawDots( activity, position);
			// Page index 4 gets the start label, hides skip and clears the first-launch flag, so
			// isFirstTimeLaunch returns false from then on even if the user never presses start.
			if (position == 4)
			{
				PlayGuideActivity.getBtnNext(activity).setText( activity.getString(R.string.start));
				PlayGuideActivity.getBtnSkip(activity).setVisibility(View.GONE);
				PlayGuideActivity.getPrefManager(activity).setFirstTimeLaunch(false);
			} else
			{
				// Every other page restores the next label and shows skip again, which undoes the
				// page-4 state when the user swipes back.
				PlayGuideActivity.getBtnNext(activity).setText( activity.getString(R.string.next));
				PlayGuideActivity.getBtnSkip(activity).setVisibility(View.VISIBLE);
			}
		} catch (Exception e)
		{
			// Failures are printed and not rethrown, so the pager keeps working even if this
			// page's buttons were left part-updated.
			e.printStackTrace();
		}
	
	}

}
