/*
 * Handles WebView chrome callbacks for MainActivity. File-upload requests open an image picker
 * whose result returns to MainActivity. Fullscreen video is moved into customViewContainer while
 * the header and the static MainActivity.browser are hidden and the screen is forced to landscape.
 * mCustomView records whether a fullscreen view is showing, so a second show request is refused
 * and a hide with nothing shown returns early. Hiding restores the views, hands orientation back
 * to the sensor and calls MainActivity.showAdAfterVideo().
 */
package com.talmetia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class MainChromeClient extends WebChromeClient {
	final MainActivity mainActivity;
	private View mCustomView;
	private CustomViewCallback customViewCallback;
	private FrameLayout customViewContainer;
	private Bitmap mDefaultVideoPoster;
	private Dialog dialog;
	private View mVideoProgressView;

	/**
	 * The container is looked up once here, so MainActivity's content view must already be set
	 * when this client is constructed.
	 */
	MainChromeClient(MainActivity mMainActivity) {
		mainActivity = mMainActivity;
		customViewContainer = mainActivity
				.findViewById(R.id.customViewContainer);

	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	/**
	 * Older WebView builds call these openFileChooser overloads by name; all of them funnel into
	 * the two-argument form.
	 */
	@SuppressWarnings("unused")
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		openFileChooser(uploadMsg, "");
	}

	/**
	 * acceptType is ignored and only images are offered. The pick returns with
	 * MainActivity.FILECHOOSER_RESULTCODE, and mUploadMessage holds the callback until then.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		mainActivity.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		String chooser = mainActivity.getResources().getString(
				R.string.filechooser);
		mainActivity.startActivityForResult(
				Intent.createChooser(i, chooser),
				MainActivity.FILECHOOSER_RESULTCODE);
	}

	@SuppressWarnings("unused")
	public void openFileChooser(ValueCallback<Uri> uploadMsg,
			String acceptType, String capture) {
		openFileChooser(uploadMsg, "");
	}

	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			CustomViewCallback callback) {
		// The requested orientation is dropped; the two-argument form always forces landscape.
		onShowCustomView(view, callback);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		mainActivity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onShowCustomView(view, callback);
		// While a fullscreen view is showing, a new one is refused at once by telling the WebView
		// it is hidden.
		if (mCustomView != null) {
			callback.onCustomViewHidden();
		} else {
			mainActivity.findViewById(R.id.header).setVisibility(View.GONE);

			mCustomView = view;
			MainActivity.browser.setVisibility(View.GONE);
			customViewContainer.setVisibility(View.VISIBLE);
			customViewContainer.addView(view);
			customViewCallback = callback;
			ImageView closeBtn = mainActivity
					.findViewById(R.id.closeBtn);
			// The layout may lack a close button, hence the null check.
			if (closeBtn != null)
				closeBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows a title-only dialog whose Ok button cancels it.
	 */
	public void showMessage(String mess) {
		AlertDialog.Builder ad = new AlertDialog.Builder(mainActivity);
		ad.setTitle(mess);
		ad.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int arg1) {
				d.cancel();
			}
		});
		ad.show();
	}

	@Override
	public void onHideCustomView() {
		mainActivity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		// The restore steps run only when isOldKindle() returns false; otherwise only the
		// orientation is reset.
		if(!MainActivity.isOldKindle()){
			super.onHideCustomView();

		// Nothing is showing, so there is nothing to restore.
		if (mCustomView == null) {
			return;
		} else {
			mainActivity.findViewById(R.id.header).setVisibility(View.VISIBLE);
			super.onHideCustomView();
			MainActivity.browser.setVisibility(View.VISIBLE);
			customViewContainer.setVisibility(View.GONE);
			mCustomView.setVisibility(View.GONE);
			customViewContainer.removeView(mCustomView);
			customViewCallback.onCustomViewHidden();
			// Clearing mCustomView is what lets the next onShowCustomView accept a new view.
			mCustomView = null;
			MainActivity.showAdAfterVideo();
			ImageView closeBtn = mainActivity
					.findViewById(R.id.closeBtn);
		if (closeBtn!=null) closeBtn.setVisibility(View.GONE);
		}}
	}
}
