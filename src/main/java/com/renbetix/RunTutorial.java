/*
 * Runnable that starts the Tutorial activity from the given activity and then finishes that
 * activity, so Back cannot return to it.
 */
package com.renbetix;

import android.app.Activity;
import android.content.Intent;

class RunTutorial implements Runnable {
	final Activity activity;

	RunTutorial(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// Start next Activity
		Intent intent = new Intent(activity, Tutorial.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
