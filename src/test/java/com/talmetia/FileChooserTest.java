/*
 * Checks that each of the four web screens passes an image picked through the legacy
 * openFileChooser hook back to the page, and passes null when the pick is cancelled. pick invokes
 * the hook by reflection, stores what the page callback receives in a one-slot array, and returns
 * the chooser the screen started so the test can feed a result back to that screen.
 */
package com.talmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talmetia.fullscreen.FullScreenActivity;
import com.talmetia.search.SearchActivity;
import com.talmetia.upnext.UpNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {

	/**
	 * A single slot lets the anonymous callback write the value; pick sets it to Uri.EMPTY first
	 * so a value left from the previous round cannot satisfy the checks.
	 */
	private final Uri[] received = new Uri[1];

	/**
	 * Calls openFileChooser by name, as an older WebView does, and returns the chooser it started.
	 */
	private ShadowActivity.IntentForResult pick(Activity screen, WebView browser) throws Exception {
		WebChromeClient chrome = shadowOf(browser).getWebChromeClient();
		received[0] = Uri.EMPTY;
		// Looked up by name because the method is not part of the current WebChromeClient API;
		// getMethod throws if a screen's client lacks it.
		chrome.getClass().getMethod("openFileChooser", ValueCallback.class).invoke(chrome, new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				received[0] = value;
			}
		});
		ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
		// The chooser wraps the real request in EXTRA_INTENT, which must ask for images under
		// request code 1.
		assertEquals(1, chooser.requestCode);
		assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		return chooser;
	}

	@Test
	public void pickedFileReachesThePageInEveryWebScreen() throws Exception {
		Screens.reset();
		Class<?>[] screens = { MainActivity.class, FullScreenActivity.class, SearchActivity.class, UpNextActivity.class };
		for (Class<?> type : screens) {
			Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
			// Each screen keeps its WebView in a public static field named "browser", read here by
			// reflection.
			WebView browser = (WebView) type.getField("browser").get(null);
			Uri picked = Uri.parse("content://images/1");

			shadowOf(screen).receiveResult(pick(screen, browser).intent, Activity.RESULT_OK, new Intent().setData(picked));
			assertEquals(type.getName(), picked, received[0]);

			// A cancelled result with no data must deliver null rather than the earlier Uri.
			shadowOf(screen).receiveResult(pick(screen, browser).intent, Activity.RESULT_CANCELED, null);
			assertNull(type.getName(), received[0]);
		}
	}
}
