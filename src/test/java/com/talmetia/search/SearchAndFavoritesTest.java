/*
 * Robolectric tests that drive the search and favorites screens through clicks and WebView
 * callbacks, then check titles, loaded URLs, started activities and dialogs. Each test starts
 * after Screens.reset and with a freshly built MainActivity. Much of the data passes through
 * static fields: SearchActivity.browser, FullScreenActivity.strUrl and
 * FullScreenActivity.urlToRemove. Tests set these fields before acting and read them afterwards.
 */
package com.talmetia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talmetia.MainActivity;
import com.talmetia.R;
import com.talmetia.Screens;
import com.talmetia.favorite.FavoriteListView;
import com.talmetia.fullscreen.FullScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchAndFavoritesTest {

	private MainActivity main;

	@Before
	public void setUp() {
		// Screens.reset is called before the activity is built, so every test starts from the same
		// Screens state.
		Screens.reset();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void searchOpensResultsWhereWatchLinksPlay() throws Exception {
		main.findViewById(R.id.searchBtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.inputsearch)).setText("cartoon");
		dialog.findViewById(R.id.searchbutton).performClick();

		SearchActivity search = Screens.follow(main);
		assertEquals(search.getString(R.string.search) + "  cartoon", search.getTitle().toString());
		assertEquals("https://www.youtube.com/results?search_query=cartoon",
				shadowOf(SearchActivity.browser).getLastLoadedUrl());

		// The history is results, then channel, then the watch page. After the watch link loads,
		// the browser must stand on the channel entry, one step back.
		WebViewClient client = shadowOf(SearchActivity.browser).getWebViewClient();
		String channel = "https://m.youtube.com/channel/UCkids";
		for (String page : new String[] {"https://www.youtube.com/results?search_query=cartoon", channel, "https://m.youtube.com/watch?v=abc123&t=5"}) {
			shadowOf(SearchActivity.browser).pushEntryToHistory(page);
		}
		client.onLoadResource(SearchActivity.browser, "https://m.youtube.com/watch?v=abc123&t=5");
		assertEquals(channel, SearchActivity.browser.getUrl());
		Intent player = shadowOf(search).getNextStartedActivity();
		assertEquals(FullScreenActivity.class.getName(), player.getComponent().getClassName());
		// The video id abc123 is taken from watch?v=abc123&t=5 and the &t=5 part is dropped. The
		// embed URL then gets fixed player options appended.
		assertEquals("https://www.youtube.com/embed/abc123?rel=0&showinfo=0&autoplay=1&controls=1&modestbranding=0&fs=0&color=white",
				FullScreenActivity.strUrl);

		// A video id stored as a key in the "Block" preferences marks that video as removed.
		// Loading its watch link must start no activity and show the removal alert instead.
		search.getSharedPreferences("Block", 0).edit().putString("def456", "def456").commit();
		client.onLoadResource(SearchActivity.browser, "https://m.youtube.com/watch?v=def456");
		assertNull(shadowOf(search).getNextStartedActivity());
		assertEquals("This video was removed from the app!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/**
	 * Two SearchActivity instances overlap, and the second is destroyed while the first is only
	 * paused. The first's WebView must survive this. The static loadUrl and its page-start dialog
	 * must still reach the first instance.
	 */
	@Test
	public void closingASecondSearchLeavesTheFirstWorking() {
		ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
		WebView firstView = (WebView) first.get().findViewById(R.id.webkit);
		first.pause().stop();
		ActivityController<SearchActivity> second = Robolectric.buildActivity(SearchActivity.class).setup();
		second.pause();
		first.restart().resume();
		second.stop().destroy();
		first.pause().stop();
		first.restart().resume();

		assertFalse(shadowOf(firstView).wasDestroyCalled());
		SearchActivity.loadUrl("https://www.youtube.com/results?search_query=songs");
		assertEquals("https://www.youtube.com/results?search_query=songs", shadowOf(firstView).getLastLoadedUrl());
		shadowOf(firstView).getWebViewClient().onPageStarted(firstView, "https://www.youtube.com/", null);
		assertSame(first.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
	}

	/**
	 * Sets the static URLs that a new FullScreenActivity reads, then clicks its favorite button to
	 * store the pair.
	 */
	private void saveFavorite(String watch, String embed) {
		FullScreenActivity.urlToRemove = watch;
		FullScreenActivity.strUrl = embed;
		Robolectric.buildActivity(FullScreenActivity.class).setup().get().findViewById(R.id.favorite).performClick();
	}

	@Test
	public void savedFavoritesAreListedAndPlay() throws Exception {
		saveFavorite("https://m.youtube.com/watch?v=one111", "https://www.youtube.com/embed/one111");
		saveFavorite("https://m.youtube.com/watch?v=two222", "https://www.youtube.com/embed/two222");

		main.findViewById(R.id.favorites).performClick();
		FavoriteListView favorites = Screens.follow(main);
		ListView list = (ListView) favorites.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Entries are labelled by the order they were saved, so the second save at index 1 reads
		// Favorite_2.
		assertEquals("Favorite_2", list.getAdapter().getItem(1));

		// strUrl is cleared and urlToRemove points at the other video. The assertion can then only
		// pass if the click itself loads the second entry's embed URL.
		FullScreenActivity.strUrl = "";
		FullScreenActivity.urlToRemove = "https://m.youtube.com/watch?v=one111";
		list.performItemClick(null, 1, 1);
		assertEquals("https://www.youtube.com/embed/two222", FullScreenActivity.strUrl);
		assertEquals(FullScreenActivity.class.getName(), Screens.nextScreen(favorites));
		FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
		// A player opened from the favorites list hides both the block and the favorite buttons.
		assertEquals(View.GONE, player.findViewById(R.id.block).getVisibility());
		assertEquals(View.GONE, player.findViewById(R.id.favorite).getVisibility());
	}

	@Test
	public void emptyFavoritesShowTheEmptyMessage() {
		// With nothing saved, the list has no items, so the empty view is shown with the
		// favoriteempty text.
		FavoriteListView favorites = Robolectric.buildActivity(FavoriteListView.class).setup().get();
		TextView empty = (TextView) ((ListView) favorites.findViewById(R.id.list)).getEmptyView();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(favorites.getString(R.string.favoriteempty), empty.getText().toString());
	}
}
