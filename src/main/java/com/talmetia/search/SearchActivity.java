/*
 * Hosts a WebView that opens at the last saved search URL, or at strUrl when none is saved. Static
 * fields expose the current instance and its WebView to SearchChromeClient, SearchWebViewClient
 * and other screens, and onCreate and onResume keep them pointed at the visible instance.
 * SearchChromeClient parks a file-upload callback in mUploadMessage, and onActivityResult
 * completes it. The back key walks the WebView history before leaving the screen. onStart and
 * onStop toggle activeActivity, which controls whether SearchWebViewClient shows or hides its
 * loading dialog.
 */
package com.talmetia.search;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.myhouseofads.MyHouse;
import com.talmetia.MainActivity;
import com.talmetia.R;
import com.talmetia.TCContextWrapper;
import com.talmetia.fullscreen.FullScreenActivity;

import java.util.Locale;

@SuppressLint("NewApi")
public class SearchActivity extends Activity {

	/**
	 * The static methods below act on the most recently created or resumed instance, so they need
	 * onCreate to have run at least once.
	 */
	public static Activity activity;
	/**
	 * Default start page. getLastUrl returns it when nothing is saved, and onCreate replaces it
	 * with a non-empty MyHouse.app site value before the first load.
	 */
	public static String strUrl = "https://www.youtube.com/user/examplechannel/featured";
	public static String urlToRemove = "";
	public static boolean videoADPromo  = false;
	public static int adsCount = 0;
	public static String NO_SHOW_ADS = "notShow";
	public static String backURL = null;
	/**
	 * Shown after two spaces in the screen title set by onCreate.
	 */
	public static String TEXT_SEARCH = "";

	static boolean activeActivity = false;

	private static AdView adView;

	public static WebView browser; 

	/**
	 * Set by SearchChromeClient.openFileChooser and cleared by onActivityResult after the page
	 * receives its value. While it is null, no upload is pending.
	 */
	ValueCallback mUploadMessage;

	/**
	 * Request code shared with SearchChromeClient, so onActivityResult can recognise the chooser's
	 * result.
	 */
	static final int FILECHOOSER_RESULTCODE = 1;

	public static void finishActivity(){
		activity.finish();
	}

	/**
	 * Called by SearchWebViewClient when a watch page has no history to go back to. It needs
	 * browser and activity, which onCreate sets.
	 */
	public static void reloadLastURL(){
		loadUrl(getLastUrl());
	}

	public static void loadUrl(String url){
		browser.loadUrl(url);
	}

	/**
	 * The preferences file and the key are both named LastVisitedSearch. If the key is absent, the
	 * current value of strUrl is returned.
	 */
	public static String getLastUrl(){
		SharedPreferences settings = activity.getSharedPreferences("LastVisitedSearch", MODE_PRIVATE);
		return settings.getString("LastVisitedSearch", strUrl);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first steps through the page history. Only when there is none does the key fall
		// through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && browser.canGoBack()) {
			browser.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private WebChromeClient webChromeClient;

	/**
	 * Wraps the base context in the locale stored under language in language_preference, falling
	 * back to the device language. Strings such as the search title then resolve in that language.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		SharedPreferences settings = newBase.getSharedPreferences("language_preference", MODE_PRIVATE);
		String lang = settings.getString("language", Locale.getDefault().getLanguage());

		super.attachBaseContext(TCContextWrapper.wrap(newBase, new Locale(lang)));
	}

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Published first, because getLastUrl below reads its preferences through this static.
		activity = this;
		setContentView(R.layout.activity_upnext);

		setTitle((getString(R.string.search)+"  "+TEXT_SEARCH));

		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

		MyHouse.app.isAppodealBanner();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.RED));
		getActionBar().setIcon(R.drawable.space);
		
		if(MyHouse.app.getSite()!=null && !MyHouse.app.getSite().isEmpty()){
			strUrl = MyHouse.app.getSite();
		}
		browser = findViewById(R.id.webkit);

		// Built after setContentView, because its constructor looks up customViewContainer in this
		// layout.
		webChromeClient = new SearchChromeClient(this);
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


		browser.loadUrl(SearchActivity.getLastUrl());

		// Each SearchWebViewClient constructor replaces the shared static progress dialog with one
		// bound to this activity.
		browser.setWebViewClient(new SearchWebViewClient(this));

		// Without a video to remove, the favorite and block buttons are hidden
		if(urlToRemove.isEmpty()){
			ImageView imageView = findViewById(R.id.favorite);
			ImageView imageBlock = findViewById(R.id.block);

			if(imageView!=null){
				imageView.setVisibility(View.GONE);
			}
			if(imageBlock!=null){
				imageBlock.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		// Home also closes an open full-screen player. Any other item finishes this screen before
		// the default handling runs.
		if (itemId == R.id.action_home) {
			if(FullScreenActivity.activity!=null){
				FullScreenActivity.activity.finish();
			}
			finish();
			return true;
		} else {
			finish();
			return super.onOptionsItemSelected(item);
		}
	}

	public void notClick(View v){
	}

	@Override
	public void onDestroy(){
		MainActivity.finishAllDialogs();
		super.onDestroy();
		((WebView) findViewById(R.id.webkit)).destroy();
	}

	@Override
	protected void onPause() {
		browser.onPause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	public void showMessage(String str){
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(str);
		ad.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		ad.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A second instance opened above this one took over the statics; they point back here.
		if(activity != this){
			activity = this;
			browser = findViewById(R.id.webkit);
			// The new client also rebuilds the shared progress dialog against the instance now in
			// front.
			browser.setWebViewClient(new SearchWebViewClient(this));
		}
		browser.onResume();
	}

	/**
	 * Hands the picked file, or null when none was picked, to the page that asked for it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
			// A cancelled chooser or a missing Intent both deliver null, so the page's request
			// still completes. Clearing the field afterwards stops a later result from reaching a
			// callback that was already answered.
			mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// activeActivity is true only between onStart and onStop; SearchWebViewClient shows or
		// dismisses its progress dialog only while it is set.
		activeActivity = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		activeActivity = true;
	}
}
