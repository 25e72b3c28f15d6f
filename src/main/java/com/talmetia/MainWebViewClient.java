/*
 * Steers MainActivity's WebView through the video site. A spinner dialog covers page loads. Embed
 * and channel URLs seen during loading update local history, the current channel key and optional
 * Firebase logs. Watch links open in FullScreenActivity as an embed URL unless the video id is in
 * the Block preferences. shouldOverrideUrlLoading rewrites site links to Param.tubeKidsAppURL and
 * sends tel:, mailto: and sms: links to other apps. The static Param.isWebVersion and several
 * static MainActivity fields are the state shared with the rest of the app.
 */
package com.talmetia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.firebase.client.Firebase;
import com.myhouseofads.InitReport;
import com.talmetia.fullscreen.FullScreenActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class MainWebViewClient extends WebViewClient {

	final MainActivity mainActivity;
	/**
	 * Static so finishDialog() can close it without an instance; each new client replaces it with
	 * a dialog bound to the newest MainActivity.
	 */
	public static Dialog dialog = null;

	MainWebViewClient(MainActivity mMainActivity) {
		mainActivity = mMainActivity;

		dialog = new Dialog(mainActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_progress);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Shown only while MainActivity.activeActivity is true and only if not already showing, so
		// overlapping page starts share one dialog.
		if (MainActivity.activeActivity && dialog != null && !dialog.isShowing()) {
			dialog.show();
		}

	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request,
			WebResourceError error) {
		super.onReceivedError(view, request, error);
		// Each load error flips Param.isWebVersion, which switches the embed and channel tracking
		// in onLoadResource and the link rewriting in shouldOverrideUrlLoading on or off. This
		// overload is only called on API 23 and later.
		if (Param.isWebVersion) {
			Param.isWebVersion = false;
		} else {
			Param.isWebVersion = true;
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (MainActivity.activeActivity && dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void finishDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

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
	public void onLoadResource(WebView view, String url) {

		if (Param.isWebVersion && url.contains("/embed")) {
			// Example: ".../embed/abc123?autoplay=1" first gives "abc123?autoplay=1", and
			// stripping the query leaves "abc123".
			String tubeKey = url.substring(url.lastIndexOf("/") + 1);
			// Strip the query string from the video key
			if (tubeKey.contains("?"))
				tubeKey = tubeKey.replace(
						tubeKey.substring(tubeKey.lastIndexOf("?")), "");
			final SharedPreferences settings = mainActivity
					.getSharedPreferences("History", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// History entries are numbered 1 through Size, and the video id stored as its own key
			// marks it as seen. Size is written only for a new id, so a repeat visit adds nothing.
			int size = settings.getInt("Size", 0) + 1;
			if (settings.getString(tubeKey, "").isEmpty()) {
				editor.putString(tubeKey, tubeKey);
				editor.putInt("Size", size);
				editor.putString("Link" + size, url);
				editor.putString("Title" + size, "Favorite_" + size);
				editor.putString("Link" + size, url);
				editor.putString("Img" + size,
						"http://img.youtube.com/vi/" + tubeKey + "/default.jpg");
				editor.commit();
			}
			if (MainActivity.savevideos)
				saveVideos(url, tubeKey);
			if (MainActivity.savevideosTester)
				saveVideosTester(url, tubeKey);
			// A later user or channel URL resets this to empty.
			MainActivity.tubeKeyFavorite = tubeKey;

			super.onLoadResource(view, url);
		} else

		if (Param.isWebVersion
				&& (url.contains("/user") || url.contains("/channel"))) {
			MainActivity.tubeKeyFavorite = "";

			// Fragment, API and backend URLs are skipped, so only page URLs set the channel key.
			if (!url.contains("#") && !url.contains("googleapis")
					&& !url.contains("?backend")) {
				String newUrl = url;

				// Example: ".../channel/XYZ?view=0" becomes ".../channel/XYZ".
				if (url.contains("?") && url.contains("="))
					newUrl = url.replace(url.substring(url.lastIndexOf("?")),
							"");
				MainActivity.setKeyChannel(newUrl);
				if (MainActivity.savevideos)
					saveChannels(newUrl, MainActivity.keyChannel);
				if (MainActivity.savevideosTester)
					saveChannelsTester(newUrl, MainActivity.keyChannel);

			}

		}

		// Watch pages are never left in the WebView: it steps back, or reloads the last URL if it
		// cannot, and the video opens fullscreen instead.
		if (url.contains("/watch?")) {
			if (view.canGoBack()) {
				view.goBack();
			} else {
				MainActivity.reloadLastURL();
			}
			// Example: ".../watch?v=abc123&t=5" gives "abc123", taking the text after the last
			// "v=" up to the first "&". Without "v=", lastIndexOf returns -1 and the key starts at
			// index 1.
			String tubeKey = url.substring(url.lastIndexOf("v=") + 2);
			if (tubeKey.contains("&")) {
				tubeKey = tubeKey.replace(
						tubeKey.substring(tubeKey.indexOf("&")), "");
			}

			final SharedPreferences settings = mainActivity
					.getSharedPreferences("Block", Context.MODE_PRIVATE);

			// Any non-empty value stored under the id in Block marks the video as removed.
			if (!settings.getString(tubeKey, "").isEmpty()) {
				mainActivity.showMessage("This video was removed from the app!");
			} else {
				MainActivity.reloadLastURL();
				String strUrl = "https://www.youtube.com/embed/" + tubeKey
						+ "?rel=0&showinfo=0&autoplay=1&controls=1"
						+ "&modestbranding=0&fs=0&color=white";
				String keyChannelFull = MainActivity.keyChannel;

				// Both checks can apply. Example: a keyChannel of "user/abc" appends
				// "&listType=user_uploads;list=abc", so the player lists that user's uploads.
				if (MainActivity.keyChannel.contains("user/")) {
					keyChannelFull = keyChannelFull.replace("user/", "");
					strUrl = strUrl + "&listType=user_uploads;list="
							+ keyChannelFull;
				}
				if (MainActivity.keyChannel.contains("channel/")) {
					keyChannelFull = keyChannelFull.replace("channel/", "");
					strUrl = strUrl + "&listType=search;list="
							+ keyChannelFull;
				}

				// The URLs are handed to FullScreenActivity through its static fields rather than
				// intent extras.
				FullScreenActivity.urlToRemove = url;
				FullScreenActivity.strUrl = strUrl;
				Intent intent = new Intent(mainActivity,
						FullScreenActivity.class);
				mainActivity.startActivity(intent);
				if (MainActivity.savevideos)
					saveVideos(strUrl, tubeKey);
				if (MainActivity.savevideosTester)
					saveVideosTester(strUrl, tubeKey);
			}

		} else {
			super.onLoadResource(view, url);

		}

	}

	/**
	 * Pushes one {Date, url} record under channels/<server date>/<channel id>, only while
	 * MainActivity.isFirstChannel is true and both inputs are non-empty. The grouping key comes
	 * from the repo's server time via InitReport.getNowDateFormat, while Date is the device's
	 * local time.
	 */
	private void saveChannels(String channel, String channelKey) {
		boolean savevideos = (MainActivity.savevideos);
		channelKey = channelKey.replace("user/", "");
		channelKey = channelKey.replace("channel/", "");
		if (savevideos && MainActivity.isFirstChannel && channel != null
				&& !channel.isEmpty() && channelKey != null
				&& !channelKey.isEmpty()) {

			Firebase ref = new Firebase("https://app-data.example/"
					+ "params/tubekids/" + Param.saveSearch + "/channels/");
			Firebase listRef = ref.child(
					InitReport.getNowDateFormat(ref.getRepo().getServerTime()))
					.child(channelKey);
			Map<String, String> saveDate = new HashMap<String, String>();
			saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date()));
			saveDate.put("url", channel);
			listRef.push().setValue(saveDate);
		}
	}

	private void saveLog(String channel) {
		boolean savevideos = (MainActivity.savevideos);

		if (savevideos && channel != null && !channel.isEmpty()) {

			Firebase ref = new Firebase("https://app-data.example/"
					+ "params/tubekids/" + Param.saveSearch + "/log/");
			Firebase listRef = ref.child(InitReport
					.getNowDateFormat(ref.getRepo().getServerTime()));
			Map<String, String> saveDate = new HashMap<String, String>();
			saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date()));
			saveDate.put("url", channel);
			listRef.push().setValue(saveDate);
		}
	}

	/**
	 * Same record as saveChannels, but gated by savevideosTester and written under a path suffixed
	 * with MainActivity.TESTER.
	 */
	private void saveChannelsTester(String channel, String channelKey) {
		boolean savevideos = (MainActivity.savevideosTester);
		channelKey = channelKey.replace("user/", "");
		channelKey = channelKey.replace("channel/", "");
		if (savevideos && MainActivity.isFirstChannel && channel != null
				&& !channel.isEmpty() && channelKey != null
				&& !channelKey.isEmpty()) {

			Firebase ref = new Firebase("https://app-data.example/"
					+ "params/tubekids/" + Param.saveSearch + "/channels"
					+ MainActivity.TESTER + "/");
			Firebase listRef = ref.child(
					InitReport.getNowDateFormat(ref.getRepo().getServerTime()))
					.child(channelKey);
			Map<String, String> saveDate = new HashMap<String, String>();
			saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date()));
			saveDate.put("url", channel);
			listRef.push().setValue(saveDate);
		}
	}

	/**
	 * Keyed by video id under videos/<server date>/<id>; push() adds a new child on every call, so
	 * repeat views produce separate records.
	 */
	private void saveVideos(String url, String tubeKey) {
		boolean savevideos = (MainActivity.savevideos);

		if (savevideos && url != null && !url.isEmpty() && tubeKey != null
				&& !tubeKey.isEmpty()) {
			Firebase ref = new Firebase("https://app-data.example/"
					+ "params/tubekids/" + Param.saveSearch + "/videos/");
			Firebase listRef = ref.child(
					InitReport.getNowDateFormat(ref.getRepo().getServerTime()))
					.child(tubeKey);
			Map<String, String> saveDate = new HashMap<String, String>();
			saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date()));
			saveDate.put("url", url);
			listRef.push().setValue(saveDate);
		}
	}

	/**
	 * Same record as saveVideos, but gated by savevideosTester and written under a path suffixed
	 * with MainActivity.TESTER.
	 */
	private void saveVideosTester(String url, String tubeKey) {
		boolean savevideos = (MainActivity.savevideosTester);

		if (savevideos && url != null && !url.isEmpty() && tubeKey != null
				&& !tubeKey.isEmpty()) {
			Firebase ref = new Firebase("https://app-data.example/"
					+ "params/tubekids/" + Param.saveSearch + "/videos"
					+ MainActivity.TESTER + "/");
			Firebase listRef = ref.child(
					InitReport.getNowDateFormat(ref.getRepo().getServerTime()))
					.child(tubeKey);
			Map<String, String> saveDate = new HashMap<String, String>();
			saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date()));
			saveDate.put("url", url);
			listRef.push().setValue(saveDate);
		}
	}

	/**
	 * Always returns true, so the WebView never navigates by itself; any page that should appear
	 * is loaded explicitly through view.loadUrl.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (Param.isWebVersion && !url.contains("search")
				&& !url.contains(".google.")) {
			String playAddr = "m.youtube.com";

			if (url.contains(playAddr))
				url = url.replace(playAddr + "/", Param.tubeKidsAppURL);
			else if (url.contains("www.youtube.com"))
				url = url.replace("www.youtube.com/", Param.tubeKidsAppURL);
			super.onLoadResource(view, url);

			if (!url.contains("#") && !url.contains("googleapis")) {
				MainActivity.setKeyChannel(url);
			}
		}

		// && binds tighter than ||, so any /channel/ URL qualifies, while a /user/ URL qualifies
		// unless it contains both "ajax" and "#".
		if ((url != null && (url.contains("/channel/") || url.contains("/user/") && (!url.contains("ajax") || !url.contains("#"))))) {

			if (!url.contains("#") && !url.contains("googleapis")) {
				String newUrl = url;

				if (url.contains("?") && url.contains("="))
					newUrl = url
							.replace(url.substring(url.lastIndexOf("?")), "");
				MainActivity.setKeyChannel(url);
				if (MainActivity.savevideos)
					saveChannels(newUrl, MainActivity.keyChannel);
				if (MainActivity.savevideosTester)
					saveChannelsTester(newUrl, MainActivity.keyChannel);

			}

			super.onLoadResource(view, url);

		}

		// At most one branch below runs; URLs with any other scheme are consumed with no action.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse(url));
			mainActivity.startActivity(intent);
		} else  if (url.contains("/signin")) {
			// Sign-in pages are not opened; the last URL is reloaded and a message is shown
			// instead.
			view.loadUrl(MainActivity.getLastUrl());
			showMessage(mainActivity.getString(R.string.addedwatch));
		} else if (url.startsWith("http:") || url.startsWith("https:")) {
			view.loadUrl(url);
		} else if (url.startsWith("mailto:")) {

			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain").putExtra(Intent.EXTRA_EMAIL, "");
			i.putExtra(Intent.EXTRA_SUBJECT, "Youtube video");
			// The shared text is the WebView's current URL, not anything from the mailto link.
			i.putExtra(Intent.EXTRA_TEXT, MainActivity.browser.getUrl());

			try {
				mainActivity.startActivity(i);
			} catch (ActivityNotFoundException ex) {
				showMessage("This feature is not supported on this kindle tablet version.");
			}
		}  else if (url.startsWith("sms:")) {

			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			// The recipient in the sms: link is dropped; a bare sms: URI is sent with the current
			// URL as its body.
			sendIntent.setData(Uri.parse("sms:"));
			sendIntent.putExtra("sms_body", MainActivity.browser.getUrl());
			try {
				mainActivity.startActivity(sendIntent);
			} catch (ActivityNotFoundException ex) {
				showMessage("This feature is not supported on this kindle tablet version.");
			}
		}
		return true;
	}

}
