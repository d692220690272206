/*
 * Shows one more character of the Typewriter's text on each run and re-posts itself after the
 * view's delay until the whole text is shown.
 */
package com.renrifen.internetguard.classes;

class TypewriteTask implements Runnable
{
	final Typewriter typewriter;

	TypewriteTask(Typewriter typewriter)
	{
		this.typewriter = typewriter;
	}

	@Override public void run()
	{
		// Uses the position before incrementing it, so for "ab" the runs show "", "a", then "ab",
		// and the third run leaves position at 3, which stops the chain.
		typewriter.setText(typewriter.text.subSequence(0, typewriter.position++));

		if (typewriter.position <= typewriter.text.length())
		{
			typewriter.handler.postDelayed(typewriter.typeRunnable, typewriter.characterDelay);
		}
	}
}
