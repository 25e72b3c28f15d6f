/*
 * Runs a full-screen WebView player. onCreate wraps the base context in the saved language, loads
 * strUrl (or MyHouse.app.getSite() when that is non-empty) and attaches FullScreenChromeClient and
 * FullScreenWebViewClient. The watch URL in urlToRemove drives three SharedPreferences lists:
 * favourites in "Tube", history in "History" (recorded from onResume) and blocked videos in
 * "Block". Each list is keyed by the video id taken from after the last "v=". The static fields
 * browser, activity and strUrl let other classes reach the live page, and onResume re-points them
 * when this instance returns to the front.
 */
package com.talmetia.fullscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.myhouseofads.MyHouse;
import com.talmetia.MainActivity;
import com.talmetia.Param;
import com.talmetia.R;
import com.talmetia.TCContextWrapper;
import com.talmetia.favorite.FavoriteListView;
import com.talmetia.upnext.UpNextActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressLint("NewApi")
public class FullScreenActivity extends Activity {

	/**
	 * Assigned in onCreate, and in onResume when another player took it over. The static helpers
	 * below dereference it, so calling them before the first onCreate throws NullPointerException.
	 */
	public static Activity activity;

	/**
	 * The WebView of whichever instance last ran onCreate or took over in onResume.
	 * FullScreenChromeClient hides and shows it around full-screen video, and loadVideo and
	 * loadRelatedChannelVideos load pages into it.
	 */
	public static WebView browser;

	private static long activeStart;
	
	private Menu menu;
	
	/**
	 * Pending file-upload callback from the page, set through setUploadMessage and cleared once
	 * onActivityResult has delivered a result.
	 */
	private ValueCallback mUploadMessage;
	/**
	 * Request code for the chooser that FullScreenChromeClient starts; onActivityResult acts only
	 * on this code.
	 */
	final static int FILECHOOSER_RESULTCODE = 1;
	
	/**
	 * Start page for onCreate and loadVideo. onCreate overwrites it with MyHouse.app.getSite()
	 * when that is non-empty, and because it is static the value carries over to later instances.
	 */
	public static String strUrl = "https://www.youtube.com/user/examplekids/featured";
	
	/**
	 * Current watch URL used by the favourite, history and block actions. It is only read in this
	 * class, and when it is empty at onCreate the favourite and block buttons are hidden.
	 */
	public static String urlToRemove = "";
	
	public static boolean videoADPromo = false;
	
	/**
	 * Mirror of the "adsCount" counter in the "KidsApp" preferences; showAd reloads it, increments
	 * it and writes it back.
	 */
	public static int adsCount = 0;
	
	private static int margin = 0;
	
	private static AdView adView;
	
	private static String search_query = "cartoon for kids";
	
	public static String NO_SHOW_ADS = "notShow";
	
	public static String backURL = null;
	
	/**
	 * True between onStart and onStop; because it is static it reflects whichever instance changed
	 * state last.
	 */
	static boolean activeActivity = false;
	
	private WebChromeClient webChromeClient;
	private static InterstitialAd mInterstitialAd;
	
	/**
	 * When false, onCreateOptionsMenu leaves the menu empty.
	 */
	private boolean validate = true;
	
	ArrayList<String> tide_graph_array = new ArrayList<>();
	
	private String menuTitle = "Kids TV";
	
	// Lets the chrome client store the pending upload callback.
	static void setUploadMessage(FullScreenActivity fullScreenActivity, ValueCallback uploadMessage) {
		fullScreenActivity.mUploadMessage = uploadMessage;
	}
	
	/**
	 * Stores the flag under the key "mature" in the "Mature" preferences file. commit writes
	 * synchronously, so the value is on disk when this returns.
	 */
	public static void updateMaturePreference(boolean mature){
		SharedPreferences settings = activity.getSharedPreferences("Mature", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("mature", mature);
		editor.commit();
	}
	
	public static void loadRelatedChannelVideos(){
		if (browser != null && !MainActivity.keyChannel.isEmpty() && (MainActivity.keyChannel.contains("user") || MainActivity.keyChannel.contains("channel"))) {

			browser.loadUrl("https://www.youtube.com/" + MainActivity.keyChannel + "/playlists");

		} 
	}
	
	/**
	 * Needs browser to have been set by an earlier onCreate.
	 */
	public static void loadVideo(){
		browser.loadUrl(strUrl);
	}
	

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the saved language code, defaulting to the device language, and wraps the base
        // context with that Locale before any resources are resolved, so every getString in this
        // activity uses it.
        SharedPreferences settings = newBase.getSharedPreferences("language_preference", MODE_PRIVATE);
        String language = settings.getString("language", Locale.getDefault().getLanguage());
        super.attachBaseContext(TCContextWrapper.wrap(newBase, new Locale(language)));
    }

	/**
	 * Asks for confirmation, then records the video in the "Block" preferences using the same
	 * numbered layout as favourites and history, and closes the player once the user acknowledges.
	 * Without a watch URL it only shows a hint.
	 */
	public void blockVideo(View v) {
		if (urlToRemove != null && !urlToRemove.isEmpty() && urlToRemove.contains("watch") ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.removethevideo));
			builder.setNegativeButton(getString(R.string.btnno), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.setPositiveButton(getString(R.string.btnyes), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					// The id is the text after the last "v=", cut at the first "&". For example,
					// "...watch?v=abc123&t=5" first gives "abc123&t=5", and removing "&t=5" leaves
					// "abc123".
					String tubeKey = urlToRemove.substring(urlToRemove.lastIndexOf("v=") + 2);
					if (tubeKey.contains("&")) {
						tubeKey = tubeKey.replace(tubeKey.substring(tubeKey.indexOf("&")), "");
					}

					SharedPreferences settings = activity.getSharedPreferences("Block", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();

					// Entries are numbered from 1: Size holds the count, and Link, Title and Img
					// take the new index as a suffix. With Size 3, the new entry writes Link4,
					// Title4 and Img4, and Size becomes 4. The id is also stored as a key mapping
					// to itself, and that key is the duplicate check.
					int size = settings.getInt("Size", 0) + 1;
					if (settings.getString(tubeKey, "").isEmpty()) {
						editor.putString(tubeKey, tubeKey);
						editor.putInt("Size", size);
						editor.putString("Link" + size, browser.getUrl());
						editor.putString("Title" + size, "Favorite_" + size);
						editor.putString("Link" + size, browser.getUrl());
						editor.putString("Img" + size, "http://img.youtube.com/vi/" + tubeKey + "/default.jpg");
						editor.commit();

						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle(getString(R.string.removedvideo));
						builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Closes the player after the block has been acknowledged.
								finish();
							}

						});
						builder.show();
					} else {
						showMessage(getString(R.string.removealready));
						
					}

				}

			});

			builder.show();
		} else {
			showMessage(getString(R.string.removetoselect));

		}
	}



	public static boolean isOldKindle(){
		
		// True only for an exact Build.MODEL match. FullScreenChromeClient skips restoring the WebView
		// on these models.
		if (Build.MODEL.equals("KFTT") || Build.MODEL.equals("KFOT")||
			Build.MODEL.equals("KFSOWI") || Build.MODEL.equals("KFTHWI")||
			Build.MODEL.equals("KFJWI") || Build.MODEL.equals("KFAPWI")) {
			return true;
		}
		
		return false;
	}
	
	public boolean isTV() {
		UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
		return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
	}
	
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Holo without an action bar is applied only above API 10, where that theme exists; older
		// devices keep the manifest theme.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			setTheme(android.R.style.Theme_Holo_NoActionBar);
		}
		
		// Publishes this instance through the static field before anything reads it, including the
		// clients constructed below.
		activity = this;
		activeStart = new Date().getTime();
		
		
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_progress);
		
		// The layout must be in place before FullScreenChromeClient is built, because its
		// constructor looks up customViewContainer.
		setContentView(R.layout.acitivity_fullscreen);
		
		// Keeps the display on while this window is visible, so the screen timeout does not blank
		// playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		if (MyHouse.app.getSite() != null && !MyHouse.app.getSite().isEmpty()){
			strUrl = MyHouse.app.getSite();
		}

		browser = findViewById(R.id.webkit);

		webChromeClient = new FullScreenChromeClient(this);
		
		browser.setWebChromeClient(webChromeClient);
		
		browser.getSettings().setJavaScriptEnabled(true);
		
		browser.getSettings().setSupportZoom(false);
		browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		browser.getSettings().setGeolocationEnabled(true);
		browser.getSettings().setDomStorageEnabled(true);
		
		browser.setFocusable(true);

		browser.getSettings().setUseWideViewPort(true);
		browser.getSettings().setBuiltInZoomControls(false);
		
		browser.loadUrl(strUrl);

		browser.setWebViewClient(new FullScreenWebViewClient(this));
		
		// With no selected watch URL the favourite and block buttons have nothing to act on, so
		// they are hidden. Each one is null-checked in case the layout lacks it.
		if(urlToRemove.isEmpty()){
			ImageView favorite = findViewById(R.id.favorite);
			ImageView block = findViewById(R.id.block);
			if(favorite != null){
				favorite.setVisibility(View.GONE);
			}
			if(block != null){
				block.setVisibility(View.GONE);
			}
		}
		
		//hide buttons switched off by the app configuration
		checkParameters();

		// Returning false passes every touch on to the WebView's own handling.
		browser.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            return false;
	        }
	    });
	}
	
	
	
	@Override
	public void onDestroy() {
		// showAd reads preferences through the static activity, so it runs before teardown. The
		// WebView is destroyed last, after super.onDestroy.
		showAd();
		
		MainActivity.finishAllDialogs();
		super.onDestroy();
		((WebView) findViewById(R.id.webkit)).destroy();
	}

	@Override
	protected void onPause() {
				
		// Dismisses the dialog opened by FullScreenWebViewClient so it does not stay attached to a
		// window that is going away, then pauses the page.
		if( FullScreenWebViewClient.dialog != null){
			FullScreenWebViewClient.dialog.dismiss();
		}
		
		browser.onPause();
		
		super.onPause();
	}

	


	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		this.menu = menu;
		// R.menu.main is inflated only while validate is true; returning true still reports the
		// menu as shown.
		if (validate) {
			getMenuInflater().inflate(R.menu.main, menu);
		}

		return true;
	}
	
	
	
	/**
	 * Treats MyHouse.app.getFlurryKey() as a comma-separated list, and a token equal to "noupnext"
	 * hides the up-next button. For example, "promovideo,noupnext" hides it, while a null or empty
	 * value changes nothing.
	 */
	private void checkParameters() {
		if(MyHouse.app.getFlurryKey() != null 
			&& !MyHouse.app.getFlurryKey().isEmpty()){
			
			String[] key = MyHouse.app.getFlurryKey().split(",");
			for (String s : key) {
				if (s.equals("noupnext")) {
					ImageView nextVideo = findViewById(R.id.upnext);
					nextVideo.setVisibility(View.GONE);
				}
				
			}
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the page history. Only when the WebView cannot go back does default
		// handling take over and leave the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && browser.canGoBack()) {
			browser.goBack();
			
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}
	
	
	
	
	public void closeFullScreenVideo(View view){
		finish();
	}
	
	
	
	

	public void upNext(View view){
		
		UpNextActivity.strUrl = "https://www.youtube.com/" + MainActivity.keyChannel + "/videos";

		Intent intent = new Intent(this, UpNextActivity.class);
		startActivity(intent);
		
		
	}
	
	
	public void notClick(View view){
		
	}
	
	
	
	
	
	/**
	 * Does nothing for pro users. On the first run (stored value 0), it stores 1 only when
	 * MyHouse.app.isAppodeal() returns true, so that branch repeats until it does. Later runs call
	 * both ad methods once MainActivity reports at least 3 active seconds. Below that, they
	 * increment the persisted adsCount and call getCount when isAppodeal returns true.
	 */
	public static void showAd() {	
		
		if(!Param.isPro){
			SharedPreferences settings = activity.getSharedPreferences("KidsApp", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			SharedPreferences prefsfirst = activity.getSharedPreferences("fulladsfirst", MODE_PRIVATE);
			SharedPreferences.Editor editorFirst = prefsfirst.edit();
			
			long launch_first_count = prefsfirst.getLong("fulladsfirst", 0);
			
			if(launch_first_count == 0){
				if(MyHouse.app.isAppodeal()){
					editorFirst.putLong("fulladsfirst", 1);//set first time
					editorFirst.commit();
				}
				MyHouse.app.isAppodealBanner();
			}
			else{
				if(MainActivity.getActiveTimeSeconds() >= 3){
					
					MyHouse.app.isAppodeal();
					MyHouse.app.isAppodealBanner();
				}
				else{
					
					adsCount = settings.getInt("adsCount", 0);
					adsCount++;
					editor.putInt("adsCount", adsCount);
					editor.commit();
					
					if(MyHouse.app.isAppodeal()){
						MyHouse.app.getCount();
					}
					MyHouse.app.isAppodealBanner();
					
				}
			}
			
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A player opened above this one, from the favourites, took over the statics; they point
		// back here.
		if (activity != this) {
			activity = this;
			// Takes back this instance's own WebView and gives it a fresh web client bound to this
			// instance.
			browser = findViewById(R.id.webkit);
			browser.setWebViewClient(new FullScreenWebViewClient(this));
		}
		
		// Each resume records the current watch URL in history; a video id already stored is
		// skipped.
		saveHistory();
		
		browser.onResume();
	}
	
	
	/**
	 * Uses the same 3-second active-time gate as showAd, but only calls isAppodeal and leaves the
	 * counters alone.
	 */
	public static void showAdAfterVideo(){
		
		if(MainActivity.getActiveTimeSeconds() >= 3){
			
			MyHouse.app.isAppodeal();
			
		}
	}
	
	
	/**
	 * The exact key "promovideo" unlocks a promo channel once "VideoPromo" has been set by
	 * showMessageVideo's Yes button. Any other non-empty key is opened as a URI by an external
	 * handler, and a missing handler is only logged.
	 */
	public void clickPromo(View view){
		if(MyHouse.app.getFlurryKey() != null 
				&& !MyHouse.app.getFlurryKey().isEmpty()){
			
			if(MyHouse.app.getFlurryKey().equals("promovideo")){
				SharedPreferences settings = getSharedPreferences("MyHouse", MODE_PRIVATE);
				boolean videoAdWatched = settings.getBoolean("VideoPromo", false);
				if(videoAdWatched){
					browser.loadUrl("https://www.youtube.com/channel/UCexamplepromochannel00");
					showAd();
				}
				else{
					showMessageVideo("Please watch and click on our promotion video to receive a special video channel!");
				}
			}
			else{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyHouse.app.getFlurryKey()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			
		}
		
	}
	
	/**
	 * The target is given as a class name string, so it is resolved only at run time; if it cannot
	 * be found, startActivity throws ActivityNotFoundException, which is not caught here.
	 */
	public void clickSettings(View view){
		Intent intent = new Intent();
		intent.setClassName(this, "com.kids4mob.MyPreferenceActivity");
		startActivity(intent);
	}
	
	
	private void goFavoriteList(){
		Intent intent = new Intent(this, FavoriteListView.class);
		startActivity(intent);

		
	}
	
	
	/**
	 * Uses the same id extraction and numbered layout as blockVideo, but writes to the "History"
	 * file with the hqdefault thumbnail. It shows nothing, whether it writes an entry or skips a
	 * duplicate.
	 */
	private void saveHistory(){
		if (urlToRemove != null && urlToRemove.contains("watch") ) {

			String tubeKey = urlToRemove.substring(urlToRemove.lastIndexOf("v=") + 2);
			if (tubeKey.contains("&")) {
				tubeKey = tubeKey.replace(tubeKey.substring(tubeKey.indexOf("&")), "");
			}

			SharedPreferences settings = activity.getSharedPreferences("History", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			int size = settings.getInt("Size", 0) + 1;
			if (settings.getString(tubeKey, "").isEmpty()) {
				editor.putString(tubeKey, tubeKey);
				editor.putInt("Size", size);
				editor.putString("Link" + size, browser.getUrl());
				editor.putString("Title" + size, "Favorite_" + size);
				editor.putString("Link" + size, browser.getUrl());
				editor.putString("Img" + size, "http://img.youtube.com/vi/" + tubeKey + "/hqdefault.jpg");
				editor.commit();
			}

		} 
	}
	

	/**
	 * Works like saveHistory but writes to "Tube" and reports the outcome: saved, already present,
	 * or no watch URL selected.
	 */
	public void saveFavoriteFullScreen(View v) {
		if (urlToRemove != null && urlToRemove.contains("watch") ) {

			String tubeKey = urlToRemove.substring(urlToRemove.lastIndexOf("v=") + 2);
			if (tubeKey.contains("&")) {
				tubeKey = tubeKey.replace(tubeKey.substring(tubeKey.indexOf("&")), "");
			}

			SharedPreferences settings = activity.getSharedPreferences("Tube", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			int size = settings.getInt("Size", 0) + 1;
			if (settings.getString(tubeKey, "").isEmpty()) {
				editor.putString(tubeKey, tubeKey);
				editor.putInt("Size", size);
				editor.putString("Link" + size, browser.getUrl());
				editor.putString("Title" + size, "Favorite_" + size);
				editor.putString("Link" + size, browser.getUrl());
				editor.putString("Img" + size, "http://img.youtube.com/vi/" + tubeKey + "/hqdefault.jpg");
				editor.commit();

				showMessage(getString(R.string.favoritesaved));
				
			} else {
				showMessage(getString(R.string.favoritealready));
			}

		} else {
			showMessage(getString(R.string.selectfavorite));
		}
	
		
	}

	/**
	 * Shows a one-button dialog titled with the message; Ok only cancels it.
	 */
	public void showMessage(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenActivity.this);
		builder.setTitle(message);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}

		});
		
		builder.show();

	}
	
	/**
	 * Both buttons only cancel, so neither answer reaches the caller.
	 */
	public void showMessageOkNo(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenActivity.this);
		builder.setTitle(message);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}

		});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}

		});
		
		builder.show();

	}
	
	/**
	 * Yes records "VideoPromo" in the "MyHouse" preferences, which clickPromo checks, and loads
	 * the promo page; No only closes the dialog.
	 */
	public void showMessageVideo(String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenActivity.this);
		builder.setMessage(message);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences settings = getSharedPreferences("MyHouse", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("VideoPromo", true);
				editor.commit();
				dialog.cancel();
				browser.loadUrl("https://www.youtube.com/user/examplepromo");
			}

		});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}

		});
		
		builder.show();

	}
	
	/**
	 * Hands the picked file, or null when none was picked, to the page that asked for it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Clearing the callback after one delivery means the page gets a single answer per
		// request, and any later result with this code is ignored.
		if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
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
