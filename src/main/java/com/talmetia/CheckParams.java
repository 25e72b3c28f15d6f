/*
 * Reads the extra-channels node from Firebase once and copies each child key and string value into
 * the static extraChannels map. After a successful read, checkParameters runs. It removes entries
 * whose key equals a saved reward-video title and applies comma-separated flags from
 * MyHouse.app.getFlurryKey() to the activity's views. checkExtraChannels is the entry point, and a
 * failed read skips checkParameters entirely.
 */
package com.talmetia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.myhouseofads.MyHouse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CheckParams {

	/**
	 * Static and shared across callers. This file never clears it, so entries from earlier reads
	 * stay unless a later read overwrites the same key or a reward title removes it.
	 */
	public static Map<String, String> extraChannels = new HashMap<String, String>();

	public static void checkExtraChannels(final Activity activity) {

		SharedPreferences settings = activity.getSharedPreferences(
				"language_preference", Context.MODE_PRIVATE);
		// A stored language preference wins; without one, the device locale's language is used.
		String lang = settings.getString("language", Locale
				.getDefault().getLanguage());
		String key = "US";
		if (lang.toLowerCase().equals("us")
				|| lang.toLowerCase().equals("en")) {
			key = "US";
		}
		final AtomicBoolean done = new AtomicBoolean();

		Firebase ref = new Firebase(
				"https://app-data.example/params/tubekids/extrachannels/"
						+ key);
		final Query queryRef = ref;

		ValueEventListener listener = new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				for (DataSnapshot postSnapshot : snapshot.getChildren()) {

					// Each child value is cast to String, so a child holding a number or a nested
					// object would throw ClassCastException here.
					extraChannels.put(postSnapshot.getKey(),
							(String) postSnapshot.getValue());
				}
				done.set(true);
				queryRef.removeEventListener(this);
				checkParameters(activity);
			}

			@Override
			public void onCancelled(FirebaseError firebaseError) {
				// On a failed read only the error message is printed; reward titles are not
				// removed and flags are not applied.
				done.set(true);
				System.out.println("The read failed: "
						+ firebaseError.getMessage());
			}
		};
		queryRef.addListenerForSingleValueEvent(listener);
	}

	private static void checkParameters(Activity activity) {
		
		final SharedPreferences settings = activity.getSharedPreferences(
				"RewardVideos", Context.MODE_PRIVATE);
		// Reward titles are stored as Title1 through TitleN, with N in Size; a Size of 0 skips the
		// loop.
		int size = settings.getInt("Size", 0);
		//Check Rewards Videos
		for (int i = 1; i <= size; i++) {
			String title = settings.getString("Title" + i, "");
			if ((extraChannels.get(title) != null)) {
				extraChannels.remove(title);
			}
		}
		// A null or empty key string leaves every flag unapplied.
		if ((MyHouse.app.getFlurryKey()==null) || (MyHouse.app.getFlurryKey().isEmpty())) return ;	
		String[] key = MyHouse.app.getFlurryKey()
				.split(",");
		// Example: "gift,noads" splits into two flags and makes the noads image visible; matching
		// is exact, so " noads" with a leading space does nothing.
		for (String flag : key) {
			if (flag.equals("noads")) {
				// The view is looked up in the activity's current layout; if that layout has no
				// noads view, this returns null and setVisibility throws.
				ImageView img = activity
						.findViewById(R.id.noads);
				img.setVisibility(View.VISIBLE);
			}
			if (flag.equals("gift")) {
				extraChannels.isEmpty();
			}

		}
	}

}
