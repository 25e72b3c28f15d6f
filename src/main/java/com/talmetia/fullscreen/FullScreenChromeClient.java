/*
 * Handles the WebView's full-screen video and file-upload requests for FullScreenActivity. When
 * the page goes full screen, onShowCustomView forces landscape, hides the shared
 * FullScreenActivity.browser and puts the video view into customViewContainer with a close button.
 * onHideCustomView reverses this and returns to portrait. openFileChooser stores the page's
 * callback on the activity and starts an image chooser whose result comes back through the
 * activity's onActivityResult.
 */
package com.talmetia.fullscreen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talmetia.R;

@SuppressLint("NewApi")
public class FullScreenChromeClient extends WebChromeClient{
	
	private View mCustomView;
	private CustomViewCallback customViewCallback;
	private FrameLayout customViewContainer;
	private Bitmap mDefaultVideoPoster;
	private View mVideoProgressView;
	final FullScreenActivity fullScreenActivity;

	private Dialog dialog;

	FullScreenChromeClient(FullScreenActivity fullScreenActivity) {
		super();
		this.fullScreenActivity = fullScreenActivity;

		customViewContainer = this.fullScreenActivity.findViewById(R.id.customViewContainer);
		
	}

	/**
	 * The one-, two- and three-argument overloads all end in the two-argument form, which ignores
	 * the requested type and always asks for images.
	 */
	public void openFileChooser(ValueCallback filePathCallback) {
		openFileChooser(filePathCallback, "");
	}

	public void openFileChooser(ValueCallback filePathCallback,	String acceptType) {

		FullScreenActivity.setUploadMessage(fullScreenActivity, filePathCallback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		String chooseFile = fullScreenActivity.getResources().getString(R.string.filechooser);
		fullScreenActivity.startActivityForResult(Intent.createChooser(intent,chooseFile),FullScreenActivity.FILECHOOSER_RESULTCODE);

	}

	public void openFileChooser(ValueCallback filePathCallback,	String acceptType, String capture) {
		openFileChooser(filePathCallback, "");
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		// Drops the requested orientation; the two-argument version always forces landscape.
		onShowCustomView(view, callback);
	}

	// Show the custom view.
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {

		fullScreenActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// if a view already exists then immediately terminate the new one
		super.onShowCustomView(view, callback);
		
		if (mCustomView != null) {
			callback.onCustomViewHidden();
			return;
		}

		// 1. Stash the current state
		mCustomView = view;
		
		FullScreenActivity.browser.setVisibility(View.GONE);

		customViewContainer.setVisibility(View.VISIBLE);
		customViewContainer.addView(view);
		// Kept so that onHideCustomView can tell the page the view was closed.
		customViewCallback = callback;
		
		ImageView closeBtn = fullScreenActivity.findViewById(R.id.closeBtn);
		if(closeBtn != null){
			closeBtn.setVisibility(View.VISIBLE);
		}

	}

	public void showMessage(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(fullScreenActivity);
		builder.setTitle(message);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}

		});
		builder.show();

	}

	// Hide the custom view.
	@Override
	public void onHideCustomView() {
		fullScreenActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// On models matched by isOldKindle, only the orientation goes back to portrait; the view,
		// container, close button and callback are left as they are.
		if (!FullScreenActivity.isOldKindle()) {

			super.onHideCustomView();

			if (mCustomView == null) {
				return;
			}

			// 2. Restore the state to it's original form
			
			super.onHideCustomView();
			
			
			// Reverses each step of onShowCustomView, tells the page through the stored callback,
			// and clears mCustomView so the next show request is accepted.
			FullScreenActivity.browser.setVisibility(View.VISIBLE);
			customViewContainer.setVisibility(View.GONE);
			// Remove the custom view from its container.
			mCustomView.setVisibility(View.GONE);
			customViewContainer.removeView(mCustomView);
			
			customViewCallback.onCustomViewHidden();
			// Reset the custom view reference
			mCustomView = null;

			ImageView closeBtn = fullScreenActivity.findViewById(R.id.closeBtn);
			if(closeBtn != null){
				closeBtn.setVisibility(View.GONE);
			}
		}

	}

	

}
