/*
 * Runs an ad-consent flow whose state lives in the "PolicyDialog" preferences. isAgree reads
 * "dontshowagainpolicy", which defaults to true so that a first run asks. When it asks, it opens
 * the disagree dialog; otherwise it starts the house ads and Splash ads with the stored
 * "policyoption". The dialogs chain through their button handlers: the policy dialog leads to the
 * agree or disagree dialog. With a non-null editor, each final choice either stores
 * "policyoption", starts ads and logs a timestamped status to Firebase, or logs "noinstall" and
 * closes the activity. isEUCountry separately classifies a country code.
 */
package com.talmetia.policy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.myhouseofads.MyHouse;
import com.renbetix.Splash;
import com.talmetia.Param;
import com.talmetia.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PolicyDialog {
	public static void isAgree(Context mContext, Activity act) {
		SharedPreferences rate = mContext.getSharedPreferences("PolicyDialog",
				Context.MODE_PRIVATE);
		final SharedPreferences.Editor edit = rate.edit();
		// On first launch the flag is true, so a dialog opens. Once a dialog has opened the flag
		// is false, and later launches go straight to ads unless "No thanks" set it back to true.
		if (rate.getBoolean("dontshowagainpolicy", true)) {
			showDisagreeDialog(mContext, edit, act);
		} else {
			// Here ads start without a dialog; MyHouse.init runs only on this path, never from the
			// dialog buttons.
			MyHouse.init(act,Param.myhouseOfAdsKey);
			Splash.initAds(act, rate.getBoolean("policyoption", false));
		}

	}

	private static void showPolicyDialog(final Context mContext, final SharedPreferences.Editor edit, final Activity act) {
		// Clearing the flag before showing means a user who leaves without choosing is not asked
		// again; isAgree then starts ads with policyoption defaulting to false.
		if(edit!=null){
			edit.putBoolean("dontshowagainpolicy", false);
			// commit writes synchronously, so the flag is stored before the dialog appears.
			edit.commit();
		}
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle(mContext.getString(R.string.policytitle));
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(mContext);
		tv.setText(mContext.getString(R.string.policytext));
		ll.addView(tv);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(15);
		Button b1 = new Button(mContext);
		b1.setText(mContext.getString(R.string.btnyesagree));
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				showAgreeDialog(mContext, edit, act);
			}
		});
		ll.addView(b1);
		Button b2 = new Button(mContext);
		b2.setText(mContext.getString(R.string.btnnotahnksfull));
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				showDisagreeDialog(mContext, edit, act);
			}
		});
		ll.addView(b2);
		dialog.setContentView(ll);
		dialog.show();
	}
	
	/**
	 * The country saved under "country" overrides the device locale's country, and matching
	 * ignores case, so "FR" or "fr" returns true and "US" returns false.
	 */
	public static boolean isEUCountry(Activity act) {
		SharedPreferences settings = act.getSharedPreferences("country_code", Context.MODE_PRIVATE);
		String locale = settings.getString("country", Locale.getDefault().getCountry());
		
		if (locale.toLowerCase().equals("at")
			|| locale.toLowerCase().equals("be")
			|| locale.toLowerCase().equals("bg")
			|| locale.toLowerCase().equals("hr")
			|| locale.toLowerCase().equals("eu")
			|| locale.toLowerCase().equals("cy")
			|| locale.toLowerCase().equals("cz")
			|| locale.toLowerCase().equals("dk")
			|| locale.toLowerCase().equals("ee")
			|| locale.toLowerCase().equals("fl")
			|| locale.toLowerCase().equals("gr")
			|| locale.toLowerCase().equals("ie")
			|| locale.toLowerCase().equals("nl")
			|| locale.toLowerCase().equals("pl")
			|| locale.toLowerCase().equals("pt")
			|| locale.toLowerCase().equals("ro")
			|| locale.toLowerCase().equals("sk")
			|| locale.toLowerCase().equals("fi")
			|| locale.toLowerCase().equals("ee")
			|| locale.toLowerCase().equals("fr")
			|| locale.toLowerCase().equals("de")
			|| locale.toLowerCase().equals("hu")
			|| locale.toLowerCase().equals("it")
			|| locale.toLowerCase().equals("ie")
			|| locale.toLowerCase().equals("lv")
			|| locale.toLowerCase().equals("lt")
			|| locale.toLowerCase().equals("lu")
			|| locale.toLowerCase().equals("nl")
			|| locale.toLowerCase().equals("mt")
			|| locale.toLowerCase().equals("si")
			|| locale.toLowerCase().equals("es")
			|| locale.toLowerCase().equals("se")
			|| locale.toLowerCase().equals("gb")
			|| locale.toLowerCase().equals("uk")){
			return true;
		}
		return false;
	}

	private static void showAgreeDialog(final Context mContext, final SharedPreferences.Editor edit, final Activity act) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle(mContext.getString(R.string.policytitle));
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(mContext);
		tv.setText(mContext.getString(R.string.policyagree));
		ll.addView(tv);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(15);
		Button b1 = new Button(mContext);
		b1.setText(mContext.getString(R.string.btnok));
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With a null editor the Ok button only dismisses: nothing is stored, no ads are
				// started and nothing is logged.
				if (edit != null) {
					edit.putBoolean("policyoption", true);
					edit.commit();
					Splash.initAds(act, true);
					saveRateYes();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b1);
		dialog.setContentView(ll);
		dialog.show();
	}

	private static void showDisagreeDialog(final Context mContext,
			final SharedPreferences.Editor edit, final Activity act) {
		// As in showPolicyDialog, opening this dialog clears the flag before any button is
		// pressed.
		if (edit != null) {
			edit.putBoolean("dontshowagainpolicy", false);
			edit.commit();
		}
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle(mContext.getString(R.string.policytitle));
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(mContext);
		tv.setText(mContext.getString(R.string.policydisagree));
		tv.setGravity(Gravity.CENTER);
		ll.addView(tv);
		tv.setTextSize(15);
		Button b1 = new Button(mContext);
		b1.setText(mContext.getString(R.string.btnyesagree));
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This button stores policyoption false, starts Splash ads with false and logs
				// "yes", whereas the agree dialog passes true.
				if (edit != null) {
					edit.putBoolean("policyoption", false);
					edit.commit();
					Splash.initAds(act, false);
					saveRateYes();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b1);
		Button b2 = new Button(mContext);
		b2.setText(mContext.getString(R.string.btnnotahnks));
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The Firebase Android context is set before saveRateNoInstall writes. Resetting
				// the flag to true makes the next isAgree call ask again, and finish closes the
				// calling activity.
				Firebase.setAndroidContext(act);
				saveRateNoInstall();

				if (edit != null) {
					edit.putBoolean("dontshowagainpolicy", true);
					edit.commit();
				}
				dialog.dismiss();
				//exit
				act.finish();
			}
		});
		ll.addView(b2);
		dialog.setContentView(ll);
		dialog.show();
	}

	private static void saveRateYes() {
		saveRateReview("yes");
	}

	private static void saveRateNo() {
		saveRateReview("no");
	}

	private static void saveRateNoInstall() {
		saveRateReview("noinstall");
	}

	private static void saveRateReview(String status) {
		// Each call adds a new entry under the status child of a path ending in Param.saveSearch.
		// push() creates a unique child, so earlier records are not overwritten. The date is
		// formatted as yyyy-MM-dd HH:mm:ss in the default time zone.
		Firebase ref = new Firebase("https://policy-store.example/params/tubekids/policy/" + Param.saveSearch);
        Firebase listRef = ref.child(status);
        Map<String,String> saveDate = new HashMap<String, String>();
		saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		listRef.push().setValue(saveDate);
	}

}
