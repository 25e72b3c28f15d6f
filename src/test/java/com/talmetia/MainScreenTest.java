/*
 * Exercises MainActivity's WebView hooks and start-up work: watch links that open the player,
 * blocked videos, embed history, special link schemes, full-screen custom views, remote channel
 * lists, launch counters, channel keys and back handling. setUp resets static state, builds a
 * fresh activity and keeps the WebViewClient attached to the static browser, which the tests call
 * directly with chosen URLs. Logged entries are read back from the Firebase client under a path
 * keyed by the per-test app name and today's date.
 */
package com.talmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.myhouseofads.InitReport;
import com.myhouseofads.MyHouse;
import com.talmetia.fullscreen.FullScreenActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainActivity main;
	/**
	 * Taken from the shadow of the static browser, so it is the client installed by the
	 * MainActivity built most recently.
	 */
	private WebViewClient client;

	@Before
	public void setUp() {
		Screens.reset();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		client = shadowOf(MainActivity.browser).getWebViewClient();
	}

	private String logPath(String kind, String key) {
		// Path layout: app name, kind such as "channels" or "videos", the date InitReport formats
		// for the current time, then the channel name or video ID.
		return "https://app-data.example/params/tubekids/" + Param.saveSearch + "/" + kind + "/"
				+ InitReport.getNowDateFormat(System.currentTimeMillis()) + "/" + key;
	}

	@Test
	public void watchLinkOpensThePlayerWithTheChannelList() throws Exception {
		// The channel page is loaded first so the main screen knows the channel; the expected
		// embed URL ends in list=foo built from it.
		client.onLoadResource(MainActivity.browser, "https://www.youtube.com/user/foo?app=m");
		client.onLoadResource(MainActivity.browser, "https://m.youtube.com/watch?v=abc123&t=5");

		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
		// For "...watch?v=abc123&t=5" the ID is abc123; the embed URL adds autoplay and a
		// user_uploads list for channel foo, while urlToRemove keeps the raw watch link.
		assertEquals("https://www.youtube.com/embed/abc123?rel=0&showinfo=0&autoplay=1&controls=1"
				+ "&modestbranding=0&fs=0&color=white&listType=user_uploads;list=foo", FullScreenActivity.strUrl);
		assertEquals("https://m.youtube.com/watch?v=abc123&t=5", FullScreenActivity.urlToRemove);

		DataSnapshot channel = Screens.read(logPath("channels", "foo"));
		// The channel entry stores the page URL without its "?app=m" query.
		assertEquals("https://www.youtube.com/user/foo", channel.child("url").getValue());
		assertEquals(FullScreenActivity.strUrl, Screens.read(logPath("videos", "abc123")).child("url").getValue());
	}

	@Test
	public void blockedVideoIsRefused() {
		// Any non-empty value under the video ID in "Block" marks it blocked: no player starts and
		// the alert title names the refusal.
		main.getSharedPreferences("Block", 0).edit().putString("abc123", "abc123").commit();
		client.onLoadResource(MainActivity.browser, "https://m.youtube.com/watch?v=abc123&t=5");
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("This video was removed from the app!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void embedLoadIsKeptInHistoryOnceAndLogged() throws Exception {
		String embed = "https://www.youtube.com/embed/xyz789?rel=0";
		// Loaded twice to show a repeat is skipped: Size stays 1, the ID is stored under its own
		// key, and the URL sits in Link1, counted from one.
		client.onLoadResource(MainActivity.browser, embed);
		client.onLoadResource(MainActivity.browser, embed);
		SharedPreferences history = main.getSharedPreferences("History", 0);
		assertEquals(1, history.getInt("Size", 0));
		assertEquals("xyz789", history.getString("xyz789", ""));
		assertEquals(embed, history.getString("Link1", ""));
		assertEquals("xyz789", MainActivity.tubeKeyFavorite);
		assertEquals(embed, Screens.read(logPath("videos", "xyz789")).child("url").getValue());
	}

	@Test
	public void telMailtoSmsAndSignLinks() {
		// tel opens the dialer with the same URI, while mailto and sms become shares of the
		// current page: the sms intent carries only "sms:" and the page goes in sms_body.
		client.shouldOverrideUrlLoading(MainActivity.browser, "tel:123");
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:123", dial.getDataString());

		String page = shadowOf(MainActivity.browser).getLastLoadedUrl();
		client.shouldOverrideUrlLoading(MainActivity.browser, "mailto:a@b.example");
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(page, mail.getStringExtra(Intent.EXTRA_TEXT));

		client.shouldOverrideUrlLoading(MainActivity.browser, "sms:555");
		Intent sms = shadowOf(main).getNextStartedActivity();
		assertEquals("sms:", sms.getDataString());
		assertEquals(page, sms.getStringExtra("sms_body"));

		// A sign-in URL is not followed; the browser loads getLastUrl instead and an alert shows
		// the addedwatch string.
		client.shouldOverrideUrlLoading(MainActivity.browser, "https://accounts.example/signin");
		assertEquals(MainActivity.getLastUrl(), shadowOf(MainActivity.browser).getLastLoadedUrl());
		assertEquals(main.getString(R.string.addedwatch),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		client.shouldOverrideUrlLoading(MainActivity.browser, "https://www.youtube.com/results?search_query=design");
		assertEquals("https://www.youtube.com/results?search_query=design", shadowOf(MainActivity.browser).getLastLoadedUrl());

		// A tablet with no mail or sms app
		shadowOf(main.getApplication()).checkActivities(true);
		// With activity checking on, Robolectric's startActivity throws when no app resolves the
		// intent, so mailto and sms must fall back to an alert.
		for (String link : new String[] {"mailto:a@b.example", "sms:555"}) {
			// Cleared each round so the title read below comes from this link's dialog.
			ShadowAlertDialog.reset();
			client.shouldOverrideUrlLoading(MainActivity.browser, link);
			assertEquals("This feature is not supported on this kindle tablet version.",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		}
	}

	@Test
	public void customViewShowsAndClosesWithTheCloseButton() {
		WebChromeClient chrome = shadowOf(MainActivity.browser).getWebChromeClient();
		final boolean[] hidden = new boolean[1];
		View video = new View(main);
		// Showing a custom view hides the header and browser and puts the view in
		// customViewContainer; the close button must undo all of it, call the callback and hide
		// itself.
		chrome.onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
			@Override
			public void onCustomViewHidden() {
				hidden[0] = true;
			}
		});
		FrameLayout container = (FrameLayout) main.findViewById(R.id.customViewContainer);
		assertEquals(View.GONE, main.findViewById(R.id.header).getVisibility());
		assertEquals(View.GONE, MainActivity.browser.getVisibility());
		assertEquals(video, container.getChildAt(0));

		main.findViewById(R.id.closeBtn).performClick();
		assertTrue(hidden[0]);
		assertEquals(View.VISIBLE, main.findViewById(R.id.header).getVisibility());
		assertEquals(View.VISIBLE, MainActivity.browser.getVisibility());
		assertEquals(0, container.getChildCount());
		assertEquals(View.GONE, main.findViewById(R.id.closeBtn).getVisibility());
	}

	@Test
	public void remoteChannelsLessRewardVideosAndNoadsIcon() throws Exception {
		Map<String, String> channels = new HashMap<String, String>();
		channels.put("Cartoons", "https://www.youtube.com/user/cartoons");
		channels.put("Songs", "https://www.youtube.com/user/songs");
		// Seeds the remote channel list for "US" that start-up reads; "Songs" is also stored as
		// reward video Title1 and must be left out of extraChannels.
		new Firebase("https://app-data.example/params/tubekids/extrachannels/US").setValue(channels);
		// With flurryKey set to "noads" the noads icon is expected to be visible.
		MyHouse.app.flurryKey = "noads";
		CheckParams.extraChannels.clear();

		main.getSharedPreferences("RewardVideos", 0).edit().putInt("Size", 1).putString("Title1", "Songs").commit();
		Robolectric.buildActivity(MainActivity.class).setup();
		// The remote data arrives asynchronously, so the test polls for up to about three seconds,
		// draining the main looper each round.
		for (int i = 0; i < 150 && !CheckParams.extraChannels.containsKey("Cartoons"); i++) {
			Thread.sleep(20);
			Screens.idle(0);
		}
		assertEquals("https://www.youtube.com/user/cartoons", CheckParams.extraChannels.get("Cartoons"));
		assertFalse(CheckParams.extraChannels.containsKey("Songs"));
		assertEquals(View.VISIBLE, MainActivity.activity.findViewById(R.id.noads).getVisibility());
	}

	@Test
	public void launchesAreCounted() {
		// Each MainActivity build adds one to ads_launch_count; setUp built the first, so a second
		// build gives 2, and launch_first_count reaches 2 as well.
		assertEquals(1, main.getSharedPreferences("adsrater", 0).getLong("ads_launch_count", 0));
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(2, main.getSharedPreferences("adsrater", 0).getLong("ads_launch_count", 0));
		assertEquals(2, main.getSharedPreferences("adsraterfirst", 0).getLong("launch_first_count", 0));
	}

	/**
	 * The channel key that the watch rules build list URLs from.
	 */
	@Test
	public void channelKeyRules() {
		// The key keeps "user/<name>" or "channel/<id>" up to "?", "/" or "#"; isFirstChannel is
		// true for the channel page itself and false after "/videos", and a watch URL leaves both
		// unchanged.
		MainActivity.setKeyChannel("https://www.youtube.com/user/foo?x=1");
		assertEquals("user/foo", MainActivity.keyChannel);
		assertTrue(MainActivity.isFirstChannel);
		MainActivity.setKeyChannel("https://www.youtube.com/user/foo/videos");
		assertEquals("user/foo", MainActivity.keyChannel);
		assertFalse(MainActivity.isFirstChannel);
		MainActivity.setKeyChannel("https://www.youtube.com/channel/UC12#top");
		assertEquals("channel/UC12", MainActivity.keyChannel);
		assertTrue(MainActivity.isFirstChannel);
		MainActivity.setKeyChannel("https://www.youtube.com/watch?v=abc");
		assertEquals("channel/UC12", MainActivity.keyChannel);
		assertTrue(MainActivity.isFirstChannel);
	}

	@Test
	public void lastVisitedPageIsReopened() {
		MainActivity.browser.loadUrl("https://www.youtube.com/user/bar");
		// onPause saves the current page, and the next MainActivity reopens it instead of its
		// default start page.
		main.onPause();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("https://www.youtube.com/user/bar", shadowOf(MainActivity.browser).getLastLoadedUrl());
	}

	@Test
	public void backKeyStepsBackInTheWebViewFirst() {
		// With history available, the back key is consumed and steps the WebView back once instead
		// of leaving.
		shadowOf(MainActivity.browser).setCanGoBack(true);
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(MainActivity.browser).getGoBackInvocations());
	}
}
