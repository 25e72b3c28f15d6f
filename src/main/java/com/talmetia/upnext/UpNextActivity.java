/*
 * Shows a YouTube channel page in a WebView, in the language saved in the "language_preference"
 * preferences. Other classes reach this screen through static fields: activity and browser point
 * to the most recent instance, and activeActivity tells UpNextWebViewClient whether to show its
 * progress dialog. UpNextWebViewClient watches the pages loaded here and sends watch links to
 * FullScreenActivity, then closes this screen through finishActivity. Closing the screen dismisses
 * shared dialogs, destroys the WebView and asks FullScreenActivity to show an ad.
 */
package com.talmetia.upnext;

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
public class UpNextActivity extends Activity  {
	/**
	 * Request code that onActivityResult must match before it hands a picked file to
	 * mUploadMessage.
	 */
	static final int FILECHOOSER_RESULTCODE = 1;
	
	/**
	 * Set to the current instance in onCreate. finishActivity needs it, so calling that before any
	 * onCreate throws a NullPointerException.
	 */
	public static Activity activity = null;
	/**
	 * Starting page. onCreate replaces it with MyHouse.app.getSite() when that value is non-null
	 * and non-empty, and the new value stays in this static for later instances.
	 */
	public static String strUrl = "https://www.youtube.com/user/examplechannel/featured";
	public static String urlToRemove = "";	
	private static AdView adView;
	public static boolean videoADPromo = false;
	/**
	 * Replaced on every onCreate and destroyed in onDestroy, so static callers must not use it
	 * after that.
	 */
	public static WebView browser;
	public static int adsCount = 0;
	public static String NO_SHOW_ADS = "notShow";
	public static String backURL = null;
	 

	/**
	 * Holds a pending file pick. It is cleared after one delivery, so any later result for the
	 * same request code is ignored.
	 */
	ValueCallback mUploadMessage;
	private WebChromeClient webChromeClient;
	/**
	 * True from onStart to onStop. UpNextWebViewClient shows or dismisses its progress dialog only
	 * while this is true.
	 */
	static boolean activeActivity = false;
	public static void finishActivity(){
		activity.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
	    // Back steps through the page history first. Only when there is no earlier page does the
	    // default handling run, which finishes the activity.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && browser.canGoBack()) {		        
	    		browser.goBack();
	            return true;
		    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected void attachBaseContext(Context newBase) {
		// Uses the stored "language" code, or the device language if none is stored. For example,
		// a stored "fr" becomes Locale("fr"). The base context is wrapped before super so
		// resources resolve in that locale.
		SharedPreferences settings =  newBase.getSharedPreferences("language_preference", MODE_PRIVATE);		
		String lang = settings.getString("language", Locale.getDefault().getLanguage());		
        super.attachBaseContext(TCContextWrapper.wrap(newBase, new Locale(lang) ));
    }	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = this;
		setContentView(R.layout.activity_upnext);
		setTitle("UpNext");
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		MyHouse.app.isAppodealBanner();
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ColorDrawable col = new ColorDrawable(Color.RED);
		ab.setBackgroundDrawable(col);
		
		getActionBar().setIcon(R.drawable.space);
	
		if ((MyHouse.app.getSite() != null) && (!MyHouse.app.getSite().isEmpty())) {
			strUrl = MyHouse.app.getSite();
		}

		browser = findViewById(R.id.webkit);
		webChromeClient = new UpNextChromeClient(this);
		browser.setWebChromeClient(webChromeClient);
		
		browser.getSettings().setJavaScriptEnabled(true);

		browser.getSettings().setSupportZoom(false);
		browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		browser.getSettings().setGeolocationEnabled(true);
		browser.getSettings().setDomStorageEnabled(true);
		browser.setFocusable(true);
		browser.getSettings().setUseWideViewPort(true);
		browser.getSettings().setBuiltInZoomControls(true);
		browser.loadUrl(strUrl);
		browser.setWebViewClient(new UpNextWebViewClient(this));
		// With no URL to remove, the favorite and block icons are hidden. The null checks cover a
		// layout that lacks either view.
		if (urlToRemove.isEmpty()) {
			ImageView favorite=findViewById(R.id.favorite); 
			ImageView block=findViewById(R.id.block); 
			if (favorite != null) {
				favorite.setVisibility(View.GONE);
			}
			
			if (block != null) {
				block.setVisibility(View.GONE);
			}

		}
		
	}
	
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		getMenuInflater().inflate(R.menu.action, menu);
		return true; 
	} 
	
	@Override  		
	public boolean onOptionsItemSelected(MenuItem mi) {     
		int id = mi.getItemId();
		// Home also finishes FullScreenActivity through its static activity. Any other item, such
		// as the up arrow, finishes only this screen and then falls through to the default
		// handling.
		if (id == R.id.action_home) {
			FullScreenActivity.activity.finish();
			finish();
			return true;
		} else {         
			finish();             
			return super.onOptionsItemSelected(mi);
		} 
 
	}     
	public void notClick(View v){
		
	}
	
	/**
	 * One-button alert titled with msg, whose Ok button only cancels it. UpNextWebViewClient calls
	 * it when a blocked video is opened.
	 */
	public void showMessage(String msg){
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(msg);
	    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               dialog.cancel();
           }

       });
	    builder.show();
	    
	}
	
	@Override
	public void onDestroy() {
		// Shared dialogs are closed first. The WebView is destroyed after super.onDestroy, then
		// FullScreenActivity.showAd is called.
		MainActivity.finishAllDialogs();
		super.onDestroy();
		browser.destroy();
		FullScreenActivity.showAd();
	}
	
	@Override
	protected void onPause() {
		browser.onPause();
		// Dismisses the shared progress dialog so it does not stay over a paused page.
		// UpNextWebViewClient also calls onPause directly just before handing a video off.
		if (UpNextWebViewClient.dialog != null)
			UpNextWebViewClient.dialog.dismiss();
		super.onPause();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		browser.onResume();
	}
	
	/**
	 * Hands the picked file, or null when none was picked, to the page that asked for it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
			// Delivers null when the pick was cancelled or returned no intent, otherwise the
			// picked Uri.
			mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Once this is false, page loads no longer show or hide the progress dialog.
		activeActivity = false;
	}
	@Override
	protected void onStart() {
		super.onStart();
		activeActivity = true;
	}

}
