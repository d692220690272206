/*
 * A text view that reveals text one character at a time. typeText resets the state and schedules a
 * TypewriteTask on the view's Handler, and that task reads and advances text and position and
 * posts itself again.
 */
package com.renrifen.internetguard.classes;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class Typewriter extends AppCompatTextView
{

	CharSequence text;
	int position;
	/**
	 * Delay in milliseconds before each step, 500 unless changed.
	 */
	long characterDelay = 500L;
	
	/**
	 * Created with no Looper argument, so it runs tasks on the thread that built the view.
	 */
	Handler handler = new Handler();
	Runnable typeRunnable = new TypewriteTask(this);
	
	public Typewriter(Context context)
	{
		super(context);
	}
	
	public Typewriter(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void typeText(CharSequence text)
	{
		this.text = text;
		this.position = 0;
		
		this.setText("");
		// Drops any pending step so a new call restarts typing rather than running two chains over
		// shared state.
		handler.removeCallbacks(typeRunnable);
		handler.postDelayed(typeRunnable, characterDelay);
	}
	
	public void setCharacterDelay(long millis)
	{
		// Each step reads this field when it re-posts, so a change also affects typing already
		// under way.
		characterDelay = millis;
	}
}
