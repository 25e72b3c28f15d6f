/*
 * Keeps two launch counters in separate private preference files: "adsrater" holds the running
 * count and the first-launch time, and "adsraterfirst" holds a count that reset() never touches.
 * app_launched updates both and calls showRateDialog when a launch qualifies. showRateDialog posts
 * the SPLASH_LAUNCH check five seconds later through a Handler, so it must run on a thread with a
 * Looper, such as the main thread.
 */
package com.talmetia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.ads.InterstitialAd;
import com.myhouseofads.MyHouse;

/**
 * Counts app launches and, once the launch conditions are met, flags
 * SPLASH_LAUNCH after a short delay. Call app_launched() from the main
 * Activity.
 */
public class AdsRater {

	private static final int DAYS_UNTIL_PROMPT = 0;
	private static final int LAUNCHES_FIRST = 2;
	/**
	 * Replaced by MyHouse.app.getVersion() on every app_launched call, so the initial 2 only
	 * applies before the first call.
	 */
	private static int LAUNCHES_UNTIL_PROMPT = 2;
	private static InterstitialAd mInterstitialAd;
	private static Activity activity;
	public static boolean  SPLASH_LAUNCH = false;
    private static void reset(Context mContext){
    	  SharedPreferences prefs = mContext.getSharedPreferences("adsrater", Context.MODE_PRIVATE);
    	  prefs.edit().clear().commit();    	
    }
	
	public static void app_launched(final Context mContext, Activity activiy) {
		LAUNCHES_UNTIL_PROMPT = MyHouse.app.getVersion();
		activity = activiy;
		SharedPreferences prefs = mContext.getSharedPreferences("adsrater", Context.MODE_PRIVATE);
		SharedPreferences prefsfirst = mContext.getSharedPreferences("adsraterfirst", Context.MODE_PRIVATE);
		// A true dontshowagain stops all counting and scheduling; reset() clears it along with the
		// rest of "adsrater".
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();
		SharedPreferences.Editor editorfirst = prefsfirst.edit();

		// Increment launch counter
		long ads_launch_count = prefs.getLong("ads_launch_count", 0) + 1;
		
		editor.putLong("ads_launch_count", ads_launch_count);
		
		// reset() leaves this file alone, so unless "adsraterfirst" is cleared the count keeps
		// climbing past 2 and the equality test below matches only one launch.
		long launch_first_count = prefsfirst.getLong("launch_first_count", 0) + 1;
		editorfirst.putLong("launch_first_count", launch_first_count);

		// Get date of first launch
		Long ads_date_firstlaunch = prefs.getLong("ads_date_firstlaunch", 0);
		// Zero means no first-launch time is stored yet, so the current time is recorded on the
		// first counted launch.
		if (ads_date_firstlaunch == 0) {
			ads_date_firstlaunch = System.currentTimeMillis();
			editor.putLong("ads_date_firstlaunch", ads_date_firstlaunch);
		}
		editor.commit();
		editorfirst.commit();
		// Wait at least n days before opening
		if (launch_first_count == LAUNCHES_FIRST) {
			// Example with getVersion() returning 5 and no reset: launch 2 triggers through this
			// branch, launches 3 and 4 trigger nothing, and every launch from 5 on triggers,
			// because the date test below passes immediately.
			showRateDialog(mContext, editor);
		} else
		if (ads_launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// With DAYS_UNTIL_PROMPT at 0 the added offset is 0 ms, so only the count matters. The
			// product is int arithmetic, which would overflow for 25 days or more.
			if (System.currentTimeMillis() >= ads_date_firstlaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}

	}

	/**
	 * isAppodeal() is checked both now and again when the Runnable runs 5000 ms later; if it is
	 * false now, nothing is scheduled.
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		if (MyHouse.app.isAppodeal()){
	  new Handler().postDelayed(new Runnable() {

	     @Override
	     public void run() {
	 		// && binds tighter than ||, so the flag is set when isAppodeal() holds and either no
	 		// MyHouse.camp campaign is active, or one is active and MyHouse.app.isShow() is true.
	 		if (MyHouse.app.isAppodeal() && !MyHouse.camp.isActive() || MyHouse.app.isAppodeal() && MyHouse.camp.isActive() && MyHouse.app.isShow()){
	     		SPLASH_LAUNCH = true;
	 		}
	     }}, 5000);
	}}

}
