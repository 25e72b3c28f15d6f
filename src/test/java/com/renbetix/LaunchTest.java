/*
 * Drives the launch path from the manifest's launcher screen through the consent dialog and the
 * tutorial to the main screen, with the stored country code deciding whether the dialog appears.
 * Each test resets shared static state, writes "country" under "country_code", launches, and then
 * lets main-looper time pass so delayed start-up work can start the next screen. The consent
 * choice is checked both in the "PolicyDialog" preferences and in the entry logged under the
 * policy path in the Firebase client.
 */
package com.renbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.firebase.client.DataSnapshot;
import com.talmetia.MainActivity;
import com.talmetia.Param;
import com.talmetia.R;
import com.talmetia.Screens;
import com.talmetia.policy.PolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private Context app;

	@Before
	public void setUp() {
		// Static fields outlive a test, so they are reset and a fresh Firebase app name is chosen
		// before each test.
		Screens.reset();
		app = RuntimeEnvironment.getApplication();
	}

	private void country(String country) {
		// commit writes synchronously, so the code is stored before the launcher screen reads it.
		app.getSharedPreferences("country_code", 0).edit().putString("country", country).commit();
	}

	/**
	 * Starts the launcher activity that the manifest names.
	 */
	private Activity launch() throws Exception {
		return Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	private DataSnapshot policyLog(String status) throws Exception {
		// The path ends in the status word, such as "yes" or "noinstall"; read polls 150 times at
		// 20 ms, about three seconds, and returns null if no child was pushed there.
		return Screens.read("https://policy-store.example/params/tubekids/policy/" + Param.saveSearch + "/" + status);
	}

	/**
	 * The README's start command: the app as a user in the EU starts it, screen by screen.
	 */
	@Test
	public void startsFromTheLauncherThroughConsentAndTutorial() throws Exception {
		country("DE");
		Activity splash = launch();
		System.out.println("Screen: " + splash.getClass().getName());
		Dialog consent = ShadowDialog.getLatestDialog();
		assertTrue(consent.isShowing());
		System.out.println("Consent dialog: " + app.getString(R.string.policytitle));
		Screens.clickButton(consent, app.getString(R.string.btnyesagree));
		// Advances the main looper by three seconds so work posted with a delay, such as starting
		// the next screen, gets to run.
		Screens.idle(3);

		Activity tutorial = Screens.follow(splash);
		System.out.println("Screen: " + tutorial.getClass().getName());
		// Must be the tutorial; the first child of its root layout's first child is the control
		// clicked next to move on.
		assertEquals(Tutorial.class, tutorial.getClass());
		((ViewGroup) ((ViewGroup) tutorial.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();

		MainActivity main = Screens.follow(tutorial);
		System.out.println("Screen: " + main.getClass().getName());
		String url = shadowOf(MainActivity.browser).getLastLoadedUrl();
		System.out.println("Main screen loads: " + url);
		assertEquals(MainActivity.strUrl, url);
		assertTrue(tutorial.isFinishing());
		// After agreeing, "policyoption" must be false; the default of true passed to getBoolean
		// makes a missing key fail the check.
		assertFalse(app.getSharedPreferences("PolicyDialog", 0).getBoolean("policyoption", true));
		assertNotNull(policyLog("yes"));
	}

	@Test
	public void declineFinishesAndAsksAgainNextTime() throws Exception {
		country("DE");
		Activity splash = launch();
		// Declining must finish the splash screen and, even after the delay, start no other
		// screen.
		Screens.clickButton(ShadowDialog.getLatestDialog(), app.getString(R.string.btnnotahnks));
		assertTrue(splash.isFinishing());
		assertNotNull(policyLog("noinstall"));
		Screens.idle(3);
		assertNull(shadowOf(splash).getNextStartedActivity());

		Dialog before = ShadowDialog.getLatestDialog();
		launch();
		// A new dialog that is showing proves the decline was not remembered as consent.
		assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void secondLaunchAfterAgreeingGoesStraightToTheMainScreen() throws Exception {
		country("DE");
		Activity first = launch();
		Screens.clickButton(ShadowDialog.getLatestDialog(), app.getString(R.string.btnyesagree));
		Screens.idle(3);
		assertEquals(Tutorial.class.getName(), Screens.nextScreen(first));

		Dialog before = ShadowDialog.getLatestDialog();
		Activity second = launch();
		// The same latest dialog as before means the second launch showed no consent dialog.
		assertTrue(ShadowDialog.getLatestDialog() == before);
		Screens.idle(3);
		assertEquals(MainActivity.class.getName(), Screens.nextScreen(second));
	}

	@Test
	public void outsideTheEuTheDialogIsSkipped() throws Exception {
		country("US");
		Dialog before = ShadowDialog.getLatestDialog();
		Activity splash = launch();
		// A non-EU code creates no dialog, and the flow goes straight to the tutorial.
		assertTrue(ShadowDialog.getLatestDialog() == before);
		Screens.idle(3);
		assertEquals(Tutorial.class.getName(), Screens.nextScreen(splash));

		// Sierra Leone and Ethiopia are outside, Slovenia is in
		country("SL");
		// isEUCountry reads the stored code on each call, so rewriting the preference between
		// checks is enough.
		assertFalse(PolicyDialog.isEUCountry(splash));
		country("ET");
		assertFalse(PolicyDialog.isEUCountry(splash));
		country("SI");
		assertTrue(PolicyDialog.isEUCountry(splash));
	}

	@Test
	public void dpadCentreActsAsNext() throws Exception {
		Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
		// The key must be reported as handled and, like the tutorial's click, start MainActivity
		// and finish the tutorial.
		assertTrue(tutorial.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
		assertEquals(MainActivity.class.getName(), Screens.nextScreen(tutorial));
		assertTrue(tutorial.isFinishing());
	}
}
