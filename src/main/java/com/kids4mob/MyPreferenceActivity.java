package com.kids4mob;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.talmetia.R;

/**
 * Settings: the app's language, kept in the "language_preference" preferences that every screen
 * reads.
 */
public class MyPreferenceActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("language_preference");
		addPreferencesFromResource(R.xml.language_preference);
	}
}
