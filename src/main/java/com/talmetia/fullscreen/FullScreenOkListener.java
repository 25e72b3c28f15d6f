/*
 * Click listener for a dialog button that keeps the activity and an AlertDialog builder; on click
 * it creates a dialog from that builder and dismisses it.
 */
package com.talmetia.fullscreen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class FullScreenOkListener implements DialogInterface.OnClickListener {
	private final AlertDialog.Builder ad;
	final FullScreenActivity fullScreenActivity;
	FullScreenOkListener(FullScreenActivity fullScreenActivity, AlertDialog.Builder ad){
		this.fullScreenActivity = fullScreenActivity;
		this.ad = ad;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		ad.create().dismiss();

	}

}
