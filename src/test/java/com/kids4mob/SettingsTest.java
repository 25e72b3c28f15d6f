/*
 * Checks, under Robolectric, that the language picked in the settings screen opened from the
 * player's menu button is stored and then applied to the locale of each web screen built
 * afterwards.
 */
package com.kids4mob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.ListPreference;

import com.talmetia.R;
import com.talmetia.Screens;
import com.talmetia.fullscreen.FullScreenActivity;
import com.talmetia.search.SearchActivity;
import com.talmetia.upnext.UpNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@SuppressWarnings("deprecation")
	@Test
	public void chosenLanguageIsKeptAndUsedByTheScreens() throws Exception {
		Screens.reset();
		FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
		// The menu button only records the start of the settings screen; Screens.follow builds it
		// from that recorded intent.
		player.findViewById(R.id.menuBtn).performClick();
		MyPreferenceActivity settings = Screens.follow(player);

		ListPreference language = (ListPreference) settings.findPreference("language");
		// The list must offer five languages, and "es" is chosen by value through
		// findIndexOfValue, so the test does not depend on the order of entries.
		assertEquals(5, language.getEntries().length);
		language.setValueIndex(language.findIndexOfValue("es"));
		assertEquals("es", settings.getSharedPreferences("language_preference", 0).getString("language", ""));

		// Each screen built after the change must report Spanish as its first configured locale.
		for (Class<? extends Activity> screen : new Class[] { FullScreenActivity.class, SearchActivity.class,
				UpNextActivity.class }) {
			Activity next = Robolectric.buildActivity(screen).setup().get();
			assertEquals("es", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
		}
	}
}
