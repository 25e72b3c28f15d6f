/*
 * Drives a full-screen WebView: it shows a shared, untitled progress dialog while pages load and
 * turns watch-page URLs into embed URLs. Both onLoadResource and shouldOverrideUrlLoading take the
 * video key after the last "v=" and look it up in the "Block" preferences. They then either go
 * back with a message, or load an embed URL and record the page in static fields of
 * FullScreenActivity. Share-completion, sms: and mailto: links become messages or intents. The
 * progress dialog is shown and hidden here only while FullScreenActivity.activeActivity is true,
 * while finishDialog closes it without that check.
 */
package com.talmetia.fullscreen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talmetia.R;

@SuppressLint({ "NewApi" })
public class FullScreenWebViewClient extends WebViewClient {
	final FullScreenActivity fullScreenActivity;
	// Static so finishDialog can close it without an instance. Each new FullScreenWebViewClient
	// replaces it with a dialog bound to its own activity.
	public static Dialog dialog;
	FullScreenWebViewClient(FullScreenActivity fullScreenActivity){
		this.fullScreenActivity = fullScreenActivity;
		dialog = new Dialog(this.fullScreenActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_progress);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
	}
	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		if (FullScreenActivity.activeActivity) {
			if (dialog != null) {
				// Redirects can fire onPageStarted more than once; the isShowing check keeps an
				// already visible dialog from being shown again.
				if (!dialog.isShowing()) {
					dialog.show();
				}

			}
		}

	}

	// Unlike onPageFinished, this dismisses without checking FullScreenActivity.activeActivity.
	public static void finishDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		if (FullScreenActivity.activeActivity) {
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		}

	}

	public void showMessage(String message) {
		AlertDialog.Builder adb = new AlertDialog.Builder(
				this.fullScreenActivity);
		adb.setTitle(message);
		adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Here dialog is the clicked alert passed in, which shadows the static progress
				// dialog, so Ok cancels only the alert.
				dialog.cancel();
			}
		});
		adb.show();
	}

	@Override
	public void onLoadResource(WebView webView, String url) {
		// This runs for every resource the page requests, so any request containing "/watch?" is
		// redirected. With no "v=" present, lastIndexOf gives -1 and the key becomes the URL minus
		// its first character.
		if (url.contains("/watch?")) {
			// The key runs from after the last "v=" to the first "&": "watch?v=abc12&t=30" gives
			// "abc12".
			String tubeKey = url.substring(url.lastIndexOf("v=") + 2);
			if (tubeKey.contains("&")) tubeKey = tubeKey.substring(0, tubeKey.indexOf("&"));
			SharedPreferences settings = this.fullScreenActivity.getSharedPreferences(
					"Block", Context.MODE_PRIVATE);
			String value = settings.getString(tubeKey, "");
			// Any non-empty stored value marks the key as blocked; the "" default lets the video
			// play.
			if (!value.isEmpty()) {
				webView.goBack();
				this.fullScreenActivity.showMessage("This video was removed from the app!");
			}else{
				// For an allowed key it forces landscape, keeps the watch URL in backURL, then
				// loads an autoplaying embed of the same key.
				this.fullScreenActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				String urlFrame = "https://www.youtube.com/embed/"+ tubeKey
				+ "?version=3&enablejsapi=1&rel=0&autoplay=1&showinfo=0&controls=1&modestbranding=0";
				FullScreenActivity.backURL = url;
				super.onLoadResource(webView, urlFrame);
				webView.loadUrl(urlFrame);
			}
		} else {
			super.onLoadResource(webView, url);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// The checks run in this order and the method returns true on every path, so the WebView
		// never loads the URL itself; web pages are loaded explicitly through loadUrl.
		if (url.toLowerCase().contains("twitter.com/intent/tweet/complete")) {
			showMessage("Thanks for tweet this video!");
			webView.loadUrl("https://www.youtube.com/feed/trending");
		} else if (url.toLowerCase().contains(
				"facebook.com/dialog/return/close")) {
			showMessage("Thanks for sharing this video!");
			webView.loadUrl("https://www.youtube.com/feed/trending");
		} else if (url.startsWith("sms:")) {
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			// The data is a bare "sms:", so the link's own recipient is dropped; the body is the
			// browser's current URL.
			sendIntent.setData(Uri.parse("sms:"));
			sendIntent.putExtra("sms_body",
					FullScreenActivity.browser.getUrl());
			try {
				this.fullScreenActivity.startActivity(sendIntent);
			} catch (ActivityNotFoundException ex) {
				showMessage("This feature is not supported on this kindle tablet version.");
				ex.printStackTrace();
			}
		}

		else if (!url.startsWith("http:") && !url.startsWith("https:")) {
			if (url.startsWith("mailto:")) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain")
				.putExtra(Intent.EXTRA_EMAIL, "");
				i.putExtra(Intent.EXTRA_SUBJECT,
						"Youtube video");
				i.putExtra(Intent.EXTRA_TEXT,
						FullScreenActivity.browser.getUrl());
				try {
					this.fullScreenActivity.startActivity(i);
				} catch (ActivityNotFoundException ex) {
					showMessage("This feature is not supported on this kindle tablet version.");
				}
			}

		} else {
			// The key extraction and block check match onLoadResource, but this embed has no
			// autoplay, the orientation is left unchanged, and the URLs go to urlToRemove and
			// strUrl instead of backURL.
			if (url.contains("/watch?")) {
				String tubeKey = url.substring(url.lastIndexOf("v=") + 2);
				if (tubeKey.contains("&")) tubeKey = tubeKey.substring(0, tubeKey.indexOf("&"));
				SharedPreferences settings = this.fullScreenActivity.getSharedPreferences(
						"Block", Context.MODE_PRIVATE);
				String value = settings.getString(tubeKey, "");
				if (!value.isEmpty()) {
					webView.goBack();
					this.fullScreenActivity.showMessage("This video was removed from the app!");
				} else {
					String urlFrame = "https://www.youtube.com/embed/"
							+ tubeKey
							+ "?rel=1&showinfo=0&controls=1&modestbranding=0&fs=0&color=white";
					FullScreenActivity.urlToRemove = url;
					FullScreenActivity.strUrl = urlFrame;
					webView.loadUrl(urlFrame);

				}
			} else {
				webView.loadUrl(url);
			}

		}
		return true;
	}

}
