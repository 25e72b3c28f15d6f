/*
 * Dialog click listener holding MainActivity and an AlertDialog.Builder; a click creates a dialog
 * from that builder and dismisses it.
 */
package com.talmetia;

import android.app.AlertDialog;
import android.content.DialogInterface;

class MainOkListener implements DialogInterface.OnClickListener {

	final MainActivity mainActivity;
	private final AlertDialog.Builder ad;
	MainOkListener(MainActivity mMainActivity, AlertDialog.Builder ad) {
		mainActivity = mMainActivity;
		this.ad = ad;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		ad.create().dismiss();
		
	}

}
