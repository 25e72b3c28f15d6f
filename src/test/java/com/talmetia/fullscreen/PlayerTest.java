/*
 * Covers FullScreenActivity and the up next screen it opens: playing a watch link, history and
 * favourites, blocking, the player's own link rules and share links, flags read from
 * MyHouse.app.flurryKey, ad counters on exit, and the hand-off from up next back to the player.
 * openPlayer reaches the player as a user would, through a channel page and a watch link on
 * MainActivity. The screens share static fields such as FullScreenActivity.strUrl, urlToRemove and
 * browser, so each test starts from Screens.reset.
 */
package com.talmetia.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.myhouseofads.MyHouse;
import com.talmetia.MainActivity;
import com.talmetia.R;
import com.talmetia.Screens;
import com.talmetia.upnext.UpNextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/**
	 * The video ID is abc123; the "&t=5" tail must be cut off when the ID is taken.
	 */
	private static final String WATCH = "https://m.youtube.com/watch?v=abc123&t=5";

	@Before
	public void setUp() {
		Screens.reset();
	}

	/**
	 * Opens the player as the main screen does for a watch link on a channel page.
	 */
	private FullScreenActivity openPlayer(String watch) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebViewClient client = shadowOf(MainActivity.browser).getWebViewClient();
		// The channel page comes first so the player has a channel to list and up next can later
		// open that channel's videos page.
		client.onLoadResource(MainActivity.browser, "https://www.youtube.com/user/foo");
		client.onLoadResource(MainActivity.browser, watch);
		// The player is built from the intent MainActivity recorded, so it plays the strUrl and
		// urlToRemove set by the watch link.
		return Screens.follow(main);
	}

	private String lastLoaded() {
		return shadowOf(FullScreenActivity.browser).getLastLoadedUrl();
	}

	private String lastTitle() {
		// Alert titles carry the app's messages, so tests compare them with string resources.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	private void clickPositive() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so work posted by the click, such as a follow-up dialog, has run
		// before the next check.
		Screens.idle(0);
	}

	@Test
	public void playsTheVideoAndKeepsItInHistoryOnce() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		assertTrue(lastLoaded().startsWith("https://www.youtube.com/embed/abc123?"));
		SharedPreferences history = player.getSharedPreferences("History", 0);
		assertEquals(1, history.getInt("Size", 0));
		assertEquals("abc123", history.getString("abc123", ""));
		// Pause and resume must not record the same video a second time.
		player.onPause();
		player.onResume();
		assertEquals(1, history.getInt("Size", 0));

		// With a site set in MyHouse.app, a newly built player loads that site.
		MyHouse.app.site = "https://kids.example/";
		Robolectric.buildActivity(FullScreenActivity.class).setup();
		assertEquals("https://kids.example/", lastLoaded());
	}

	@Test
	public void favouriteIsSavedOnceAndNeedsAVideo() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		// The first click saves strUrl as Link1 with Size 1; a second click shows favoritealready
		// and leaves Size at 1.
		player.findViewById(R.id.favorite).performClick();
		assertEquals(player.getString(R.string.favoritesaved), lastTitle());
		SharedPreferences tube = player.getSharedPreferences("Tube", 0);
		assertEquals(1, tube.getInt("Size", 0));
		assertEquals(FullScreenActivity.strUrl, tube.getString("Link1", ""));
		player.findViewById(R.id.favorite).performClick();
		assertEquals(player.getString(R.string.favoritealready), lastTitle());
		assertEquals(1, tube.getInt("Size", 0));

		// An empty urlToRemove means no video is selected, so saving is refused with
		// selectfavorite.
		FullScreenActivity.urlToRemove = "";
		player.findViewById(R.id.favorite).performClick();
		assertEquals(player.getString(R.string.selectfavorite), lastTitle());
	}

	@Test
	public void blockConfirmsStoresAndCloses() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		// Block asks first; confirming stores the ID in "Block", and confirming the next alert
		// finishes the player.
		player.findViewById(R.id.block).performClick();
		assertEquals(player.getString(R.string.removethevideo), lastTitle());
		clickPositive();
		assertEquals("abc123", player.getSharedPreferences("Block", 0).getString("abc123", ""));
		assertEquals(player.getString(R.string.removedvideo), lastTitle());
		clickPositive();
		assertTrue(player.isFinishing());

		// A new player still holds the same watch link in the static urlToRemove, so confirming
		// again reports removealready.
		FullScreenActivity again = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
		again.findViewById(R.id.block).performClick();
		clickPositive();
		assertEquals(again.getString(R.string.removealready), lastTitle());
		FullScreenActivity.urlToRemove = "";
		again.findViewById(R.id.block).performClick();
		assertEquals(again.getString(R.string.removetoselect), lastTitle());
	}

	/**
	 * Both watch rules of the player take the id after "v=" up to "&", and refuse blocked ids.
	 */
	@Test
	public void watchLinksInThePlayer() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		WebViewClient client = shadowOf(FullScreenActivity.browser).getWebViewClient();
		// In the player, onLoadResource builds an embed URL with version=3 and keeps the watch
		// link in backURL, while shouldOverrideUrlLoading builds a rel=1 embed URL and updates
		// strUrl and urlToRemove.
		client.onLoadResource(FullScreenActivity.browser, "https://m.youtube.com/watch?v=def456&t=30");
		assertTrue(lastLoaded().startsWith("https://www.youtube.com/embed/def456?version=3"));
		assertEquals("https://m.youtube.com/watch?v=def456&t=30", FullScreenActivity.backURL);

		client.shouldOverrideUrlLoading(FullScreenActivity.browser, "https://www.youtube.com/watch?v=ghi789&list=PLx");
		assertEquals("https://www.youtube.com/embed/ghi789?rel=1&showinfo=0&controls=1&modestbranding=0&fs=0&color=white",
				lastLoaded());
		assertEquals(lastLoaded(), FullScreenActivity.strUrl);
		assertEquals("https://www.youtube.com/watch?v=ghi789&list=PLx", FullScreenActivity.urlToRemove);

		// Once def456 is blocked, each hook steps the WebView back, so goBack counts 1 and then 2,
		// and the alert names the refusal.
		player.getSharedPreferences("Block", 0).edit().putString("def456", "def456").commit();
		shadowOf(FullScreenActivity.browser).setCanGoBack(true);
		client.onLoadResource(FullScreenActivity.browser, "https://m.youtube.com/watch?v=def456&t=30");
		assertEquals(1, shadowOf(FullScreenActivity.browser).getGoBackInvocations());
		assertEquals("This video was removed from the app!", lastTitle());
		client.shouldOverrideUrlLoading(FullScreenActivity.browser, "https://www.youtube.com/watch?v=def456&list=PLx");
		assertEquals(2, shadowOf(FullScreenActivity.browser).getGoBackInvocations());
	}

	@Test
	public void sharePagesSmsAndMailto() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		WebViewClient client = shadowOf(FullScreenActivity.browser).getWebViewClient();
		// The completion pages of the tweet and share dialogs raise a thanks alert and send the
		// browser to the trending feed.
		client.shouldOverrideUrlLoading(FullScreenActivity.browser, "https://twitter.com/intent/tweet/complete?x=1");
		assertEquals("Thanks for tweet this video!", lastTitle());
		assertEquals("https://www.youtube.com/feed/trending", lastLoaded());
		FullScreenActivity.browser.loadUrl("https://www.youtube.com/embed/abc123");
		client.shouldOverrideUrlLoading(FullScreenActivity.browser, "https://www.facebook.com/dialog/return/close#_=_");
		assertEquals("Thanks for sharing this video!", lastTitle());
		assertEquals("https://www.youtube.com/feed/trending", lastLoaded());

		client.shouldOverrideUrlLoading(FullScreenActivity.browser, "sms:555");
		Intent sms = shadowOf(player).getNextStartedActivity();
		// The sms share carries the page currently loaded, here the trending feed.
		assertEquals("https://www.youtube.com/feed/trending", sms.getStringExtra("sms_body"));
		client.shouldOverrideUrlLoading(FullScreenActivity.browser, "mailto:a@b.example");
		assertEquals(Intent.ACTION_SEND, shadowOf(player).getNextStartedActivity().getAction());
		// With activity checking on, nothing resolves the mailto intent, so the player must show
		// the unsupported-feature alert.
		shadowOf(player.getApplication()).checkActivities(true);
		client.shouldOverrideUrlLoading(FullScreenActivity.browser, "mailto:a@b.example");
		assertEquals("This feature is not supported on this kindle tablet version.", lastTitle());
	}

	@Test
	public void backKeyStepsBackInTheWebViewFirst() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		shadowOf(FullScreenActivity.browser).setCanGoBack(true);
		// Back is consumed by the WebView's history and the player stays open.
		assertTrue(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(FullScreenActivity.browser).getGoBackInvocations());
		assertFalse(player.isFinishing());
	}

	@Test
	public void noupnextFlagHidesTheUpNextButton() throws Exception {
		// The flags sit comma-separated in one key; "noupnext" must hide the up next button even
		// next to another flag.
		MyHouse.app.flurryKey = "noads,noupnext";
		FullScreenActivity player = openPlayer(WATCH);
		assertEquals(View.GONE, player.findViewById(R.id.upnext).getVisibility());
	}

	@Test
	public void promoAsksFirstThenOpensThePromoChannel() throws Exception {
		MyHouse.app.flurryKey = "promovideo";
		FullScreenActivity player = openPlayer(WATCH);
		// With "promovideo" the first tap asks and confirming opens the promo user page, and a
		// second tap opens the promo channel without asking; a flurryKey holding a URL makes the
		// button open it with ACTION_VIEW.
		player.findViewById(R.id.gift).performClick();
		clickPositive();
		assertEquals("https://www.youtube.com/user/examplepromo", lastLoaded());
		player.findViewById(R.id.gift).performClick();
		assertEquals("https://www.youtube.com/channel/UCexamplepromochannel00", lastLoaded());

		MyHouse.app.flurryKey = "https://promo.example/kids";
		player.findViewById(R.id.gift).performClick();
		Intent view = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://promo.example/kids", view.getDataString());
	}

	@Test
	public void menuInflatesAndCloseButtonFinishes() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		// onCreateOptionsMenu must return true for the menu to be shown.
		assertTrue(player.onCreateOptionsMenu(new RoboMenu(player)));
		player.findViewById(R.id.closeBtn).performClick();
		assertTrue(player.isFinishing());
	}

	/**
	 * The first exit with an ad marks "fulladsfirst"; short sessions after it count in "KidsApp".
	 */
	@Test
	public void adCountersOnExit() throws Exception {
		// The first player stays open while MainActivity is built, and with appodeal off its exit
		// changes neither counter.
		ActivityController<FullScreenActivity> first = Robolectric.buildActivity(FullScreenActivity.class).setup();
		Robolectric.buildActivity(MainActivity.class).setup();
		SharedPreferences firstAds = first.get().getSharedPreferences("fulladsfirst", 0);
		SharedPreferences kidsApp = first.get().getSharedPreferences("KidsApp", 0);
		first.pause().stop().destroy();
		assertEquals(0, firstAds.getLong("fulladsfirst", 0));
		assertEquals(0, kidsApp.getInt("adsCount", 0));

		// With appodeal on, the first exit records 1 under fulladsfirst, and only the exit after
		// it adds to adsCount.
		MyHouse.app.appodeal = true;
		Robolectric.buildActivity(FullScreenActivity.class).setup().pause().stop().destroy();
		assertEquals(1, firstAds.getLong("fulladsfirst", 0));
		assertEquals(0, kidsApp.getInt("adsCount", 0));
		Robolectric.buildActivity(FullScreenActivity.class).setup().pause().stop().destroy();
		assertEquals(1, kidsApp.getInt("adsCount", 0));
	}

	@Test
	public void upNextPlaysAPickInThePlayerAndCloses() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		player.findViewById(R.id.upnext).performClick();
		UpNextActivity upNext = Screens.follow(player);
		// Up next opens the videos page of the channel the player came from, "user/foo" plus
		// "/videos".
		assertEquals("https://www.youtube.com/user/foo/videos", shadowOf(UpNextActivity.browser).getLastLoadedUrl());

		WebViewClient client = shadowOf(UpNextActivity.browser).getWebViewClient();
		// A pick in up next loads its rel=0 embed URL in the player's browser and finishes up
		// next; shouldOverrideUrlLoading does the same on a second up next screen.
		client.onLoadResource(UpNextActivity.browser, "https://m.youtube.com/watch?v=jkl012&t=30");
		assertEquals("https://www.youtube.com/embed/jkl012?rel=0&showinfo=0&controls=1&modestbranding=0&fs=0&color=white",
				lastLoaded());
		assertTrue(upNext.isFinishing());

		UpNextActivity second = Robolectric.buildActivity(UpNextActivity.class).setup().get();
		// Fetched again because the second UpNextActivity installs a new client on the new static
		// browser.
		client = shadowOf(UpNextActivity.browser).getWebViewClient();
		client.shouldOverrideUrlLoading(UpNextActivity.browser, "https://www.youtube.com/watch?v=mno345&list=PLx");
		assertTrue(lastLoaded().startsWith("https://www.youtube.com/embed/mno345?"));
		assertTrue(second.isFinishing());
	}

	/**
	 * Player, favourites, a second player, back twice: the first player plays up next's pick.
	 */
	@Test
	public void thePlayerBelowAnotherOneWorksWhenItIsBackInFront() throws Exception {
		// The first player goes to the background while a second player opens and is destroyed,
		// then comes back to the front.
		ActivityController<FullScreenActivity> first = Robolectric.buildActivity(FullScreenActivity.class).setup();
		WebView firstView = (WebView) first.get().findViewById(R.id.webkit);
		first.pause().stop();
		Robolectric.buildActivity(FullScreenActivity.class).setup().pause().stop().destroy();
		first.restart().resume();

		Robolectric.buildActivity(UpNextActivity.class).setup();
		// The pick must reach the first player's WebView, which must not have been destroyed along
		// with the second player.
		shadowOf(UpNextActivity.browser).getWebViewClient().onLoadResource(UpNextActivity.browser,
				"https://m.youtube.com/watch?v=jkl012&t=30");
		assertTrue(shadowOf(firstView).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/jkl012?"));
		assertFalse(shadowOf(firstView).wasDestroyCalled());
		// The progress dialog raised by the resumed player's client must belong to the first
		// player; the dialog's context is a wrapper, so its base context is compared.
		shadowOf(firstView).getWebViewClient().onPageStarted(firstView, WATCH, null);
		assertSame(first.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
	}

	@Test
	public void upNextRefusesABlockedVideo() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		// Both up next hooks must refuse a blocked ID: an alert appears, the player's page stays
		// as it was, and up next stays open.
		player.getSharedPreferences("Block", 0).edit().putString("jkl012", "jkl012").commit();
		UpNextActivity upNext = Robolectric.buildActivity(UpNextActivity.class).setup().get();
		shadowOf(UpNextActivity.browser).getWebViewClient().onLoadResource(UpNextActivity.browser,
				"https://m.youtube.com/watch?v=jkl012&t=30");
		assertEquals("This video was removed from the app!", lastTitle());
		assertFalse(upNext.isFinishing());

		// Cleared so the next title check sees only the dialog raised by shouldOverrideUrlLoading.
		ShadowAlertDialog.reset();
		String playing = lastLoaded();
		shadowOf(UpNextActivity.browser).getWebViewClient().shouldOverrideUrlLoading(UpNextActivity.browser,
				"https://www.youtube.com/watch?v=jkl012&list=PLx");
		assertEquals(playing, lastLoaded());
		assertEquals("This video was removed from the app!", lastTitle());
		assertFalse(upNext.isFinishing());
	}

	@Test
	public void upNextHomeClosesBothAndBackStepsBack() throws Exception {
		FullScreenActivity player = openPlayer(WATCH);
		UpNextActivity upNext = Robolectric.buildActivity(UpNextActivity.class).setup().get();
		shadowOf(UpNextActivity.browser).setCanGoBack(true);
		// While history exists, back steps the up next WebView back and the screen stays open.
		assertTrue(upNext.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(UpNextActivity.browser).getGoBackInvocations());
		assertFalse(upNext.isFinishing());

		// Home finishes both up next and the player beneath it.
		assertTrue(upNext.onOptionsItemSelected(new RoboMenuItem(R.id.action_home)));
		assertTrue(upNext.isFinishing());
		assertTrue(player.isFinishing());
	}
}
