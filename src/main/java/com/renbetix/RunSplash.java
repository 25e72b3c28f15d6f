package com.renbetix;

import android.app.Activity;
import android.content.Intent;

import com.talmetia.MainActivity;

/**
 * Moves from the given Activity to MainActivity and finishes the given one.
 */
class RunSplash implements Runnable {
	final Activity activity;

	RunSplash(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// Start next Activity
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		// Finishing here keeps the splash out of the back stack.
		activity.finish(); // Don't forget to finish this Splash Activity so the
							// user can't return to it!

	}
}
