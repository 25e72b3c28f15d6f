package com.renbetix;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.firebase.client.Firebase;
import com.myhouseofads.MyHouse;
import com.talmetia.Param;
import com.talmetia.R;
import com.talmetia.policy.PolicyDialog;

/**
 * The launcher: asks for consent in the EU, then moves on to the tutorial on the first launch and
 * to MainActivity after that.
 */
public class Splash extends Activity {

	private static final int SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		Firebase.setAndroidContext(this);

		if (PolicyDialog.isEUCountry(this)) {
			PolicyDialog.isAgree(this, this);
		} else {
			MyHouse.init(this, Param.myhouseOfAdsKey);
			initAds(this, true);
		}
	}

	/**
	 * The app names no ads call to hand consent to, so it goes nowhere.
	 */
	public static void initAds(Activity act, boolean consent) {
		SharedPreferences settings = act.getSharedPreferences("Splash", MODE_PRIVATE);
		boolean firstLaunch = settings.getBoolean("firstLaunch", true);
		if (firstLaunch) {
			settings.edit().putBoolean("firstLaunch", false).commit();
		}
		new Handler().postDelayed(firstLaunch ? new RunTutorial(act) : new RunSplash(act), SPLASH_TIME);
	}
}
