/*
 * Dialog button listener that keeps the activity and an AlertDialog.Builder. On a click it creates
 * a dialog from the stored builder and dismisses that dialog.
 */
package com.talmetia.upnext;

import android.app.AlertDialog;
import android.content.DialogInterface;

class UpNextOkListener implements DialogInterface.OnClickListener {
	final UpNextActivity upNextActivity;
	private final AlertDialog.Builder builder;

	UpNextOkListener(UpNextActivity upNextActivity, AlertDialog.Builder builder) {
		this.upNextActivity = upNextActivity;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog = this.builder.create();
		dialog.dismiss();
	}
}
