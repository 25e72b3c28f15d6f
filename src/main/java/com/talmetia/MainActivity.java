/*
 * Hosts the main WebView and keeps its state in static fields, so the static methods act on the
 * latest instance. onCreate records the instance and start time, picks the default URL, sets up
 * the WebView with MainChromeClient and MainWebViewClient, and loads the last visited page.
 * onPause stores the current URL under "LastVisited", and getLastUrl and reloadLastURL read it
 * back on the next launch or reload. activeActivity follows onStart and onStop, and onDestroy
 * finishes the four web clients' dialogs.
 */
package com.talmetia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.firebase.client.Firebase;
import com.myhouseofads.MyHouse;
import com.talmetia.favorite.FavoriteListView;
import com.talmetia.fullscreen.FullScreenActivity;
import com.talmetia.fullscreen.FullScreenWebViewClient;
import com.talmetia.search.SearchActivity;
import com.talmetia.search.SearchWebViewClient;
import com.talmetia.upnext.UpNextWebViewClient;

import java.util.Date;

/**
 * The main screen: a WebView of kids' channels. Watch links open FullScreenActivity through
 * MainWebViewClient.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity {

	/**
	 * The static methods below act on the most recently created instance.
	 */
	public static Activity activity;
	/**
	 * Set in onCreate, so reloadLastURL and onKeyDown work only after onCreate has run.
	 */
	public static WebView browser;
	/**
	 * True from onStart until onStop, that is, while the screen is visible.
	 */
	public static boolean activeActivity = false;

	/**
	 * "user/NAME" or "channel/ID" of the last channel page; never null.
	 */
	public static String keyChannel = "";
	public static boolean isFirstChannel = false;
	public static String tubeKeyFavorite = "";
	public static boolean savevideos = true;
	public static boolean savevideosTester = false;
	public static String TESTER = "Tester";
	public static String strUrl = "https://www.youtube.com/user/examplekids/featured";

	/**
	 * Wall-clock milliseconds at the last onCreate, the base of getActiveTimeSeconds.
	 */
	private static long activeStart;

	/**
	 * Pending answer for a page's file request; onActivityResult delivers it once and then clears
	 * it.
	 */
	ValueCallback<Uri> mUploadMessage;

	static final int FILECHOOSER_RESULTCODE = 1;

	private MainChromeClient webChromeClient;

	public static boolean isOldKindle() {
		return FullScreenActivity.isOldKindle();
	}

	public static void showAdAfterVideo() {
		FullScreenActivity.showAdAfterVideo();
	}

	public static void finishAllDialogs() {
		MainWebViewClient.finishDialog();
		FullScreenWebViewClient.finishDialog();
		SearchWebViewClient.finishDialog();
		UpNextWebViewClient.finishDialog();
	}

	public static long getActiveTimeSeconds() {
		// Integer division drops the remainder, so 2,500 ms after onCreate gives 2.
		return (new Date().getTime() - activeStart) / 1000;
	}

	/**
	 * For a URL holding "/user/NAME" or "/channel/ID", keyChannel becomes "user/NAME" or
	 * "channel/ID"; isFirstChannel tells whether it changed. Other URLs leave both as they are.
	 */
	public static void setKeyChannel(String url) {
		int start = url.indexOf("/user/");
		if (start < 0) {
			start = url.indexOf("/channel/");
		}
		if (start < 0) {
			return;
		}
		String[] parts = url.substring(start + 1).split("[/?#&]");
		String key = parts[0] + "/" + (parts.length > 1 ? parts[1] : "");
		// Compared before the assignment, so a repeat of the same channel yields false.
		isFirstChannel = !key.equals(keyChannel);
		keyChannel = key;
	}

	/**
	 * Returns the URL stored under "LastVisited" in the preferences file of the same name, or
	 * strUrl when none has been stored.
	 */
	public static String getLastUrl() {
		// Reads through the static activity, so onCreate must have set it first.
		SharedPreferences settings = activity.getSharedPreferences("LastVisited", MODE_PRIVATE);
		return settings.getString("LastVisited", strUrl);
	}

	public static void reloadLastURL() {
		browser.loadUrl(getLastUrl());
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;
		activeStart = new Date().getTime();
		Firebase.setAndroidContext(this);
		setContentView(R.layout.activity_main);

		// Must run before getLastUrl, whose fallback is strUrl; an empty or null site keeps the
		// default.
		if (MyHouse.app.getSite() != null && !MyHouse.app.getSite().isEmpty()) {
			strUrl = MyHouse.app.getSite();
		}
		browser = findViewById(R.id.webkit);

		webChromeClient = new MainChromeClient(this);
		browser.setWebChromeClient(webChromeClient);

		browser.getSettings().setJavaScriptEnabled(true);
		WebSettings ws = browser.getSettings();
		ws.setSupportZoom(false);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setGeolocationEnabled(true);
		ws.setDomStorageEnabled(true);
		browser.setFocusable(true);
		ws.setUseWideViewPort(true);
		ws.setBuiltInZoomControls(true);

		// Preferences are read here, so a page saved by an earlier onPause wins over strUrl.
		browser.loadUrl(getLastUrl());

		browser.setWebViewClient(new MainWebViewClient(this));

		AdsRater.app_launched(this, this);
		CheckParams.checkExtraChannels(this);
	}

	public void closeCustomView(View v) {
		webChromeClient.onHideCustomView();
	}

	/**
	 * Asks for a text, then opens SearchActivity on its results.
	 */
	public void openSearch(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_search);
		dialog.findViewById(R.id.searchbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View b) {
				String text = ((EditText) dialog.findViewById(R.id.inputsearch)).getText().toString();
				SearchActivity.TEXT_SEARCH = text;
				// Uri.encode turns "cats & dogs" into "cats%20%26%20dogs", so the text cannot
				// break the query.
				SharedPreferences.Editor editor = getSharedPreferences("LastVisitedSearch", MODE_PRIVATE).edit();
				editor.putString("LastVisitedSearch",
						"https://www.youtube.com/results?search_query=" + Uri.encode(text));
				// commit writes synchronously, so the URL is stored before SearchActivity is
				// started.
				editor.commit();
				dialog.dismiss();
				startActivity(new Intent(MainActivity.this, SearchActivity.class));
			}
		});
		dialog.show();
	}

	public void openFavorites(View v) {
		startActivity(new Intent(this, FavoriteListView.class));
	}

	public void showMessage(String str) {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(str);
		ad.setPositiveButton("Ok", new MainOkListener(this, ad));
		ad.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web view's history first.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && browser.canGoBack()) {
			browser.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Hands the picked file, or null when none was picked, to the page that asked for it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
			// A cancelled pick or a missing intent still answers the page, with null.
			mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}

	@Override
	protected void onPause() {
		SharedPreferences.Editor editor = getSharedPreferences("LastVisited", MODE_PRIVATE).edit();
		// Android treats a null value as a removal of the key, so if nothing was loaded,
		// getLastUrl falls back to strUrl.
		editor.putString("LastVisited", browser.getUrl());
		editor.commit();
		browser.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		browser.onResume();
	}

	@Override
	public void onDestroy() {
		// Done before super.onDestroy so no web client's dialog outlives the screen.
		finishAllDialogs();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		activeActivity = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		activeActivity = true;
	}
}
