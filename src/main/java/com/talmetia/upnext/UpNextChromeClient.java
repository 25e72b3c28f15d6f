/*
 * Three openFileChooser overloads, none marked as overrides, all funnel into the two-argument
 * form. That form ignores acceptType and starts the chooser under FILECHOOSER_RESULTCODE, so the
 * reply can be matched to the stored callback.
 */
package com.talmetia.upnext;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.talmetia.R;

/**
 * Sends page file requests to a system chooser limited to images. The callback is kept on the
 * activity for the result.
 */
@SuppressLint("NewApi")
public class UpNextChromeClient extends WebChromeClient
{
	final UpNextActivity upNextActivity ;
	UpNextChromeClient(UpNextActivity upNextActivity){
		this.upNextActivity= upNextActivity;
	}
	
	

	public void openFileChooser(ValueCallback uploadMsg) {
			openFileChooser(uploadMsg, "");
	}
	
	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		// The callback is stored before the chooser starts, and a later request replaces any
		// earlier one.
		upNextActivity.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		String text = upNextActivity.getResources().getString(R.string.filechooser);
		upNextActivity.startActivityForResult(Intent.createChooser(i, text), UpNextActivity.FILECHOOSER_RESULTCODE);
	}
	
	/**
	 * Both capture and acceptType are dropped here.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType,
			String capture) {
			openFileChooser(uploadMsg, "");
	}
	
}
