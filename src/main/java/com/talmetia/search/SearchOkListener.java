/*
 * Dialog click listener holding a builder. Each click creates a new dialog from that builder and
 * dismisses it, and the dialog passed to onClick goes unused.
 */
package com.talmetia.search;

import android.app.AlertDialog;
import android.content.DialogInterface;

class SearchOkListener implements DialogInterface.OnClickListener {
	final SearchActivity searchActivity;
	private final AlertDialog.Builder ad;

	SearchOkListener(SearchActivity searchActivity, AlertDialog.Builder ad){
		this.searchActivity = searchActivity;
		this.ad = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ad.create().dismiss();

	}

}
