package com.talmetia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ChildEventListener;
import com.myhouseofads.MyHouse;
import com.talmetia.fullscreen.FullScreenActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Test helpers: moves between screens as Android does, and reads back what the app wrote to the
 * Firebase client.
 */
public class Screens {

	/**
	 * Static state outlives a test; the Firebase paths get a fresh app name each time.
	 */
	public static void reset() {
		MyHouse.app = new MyHouse.App();
		MyHouse.camp = new MyHouse.Camp();
		MainActivity.keyChannel = "";
		Param.isWebVersion = true;
		Param.saveSearch = "test" + System.nanoTime();
		FullScreenActivity.urlToRemove = "";
		FullScreenActivity.strUrl = "https://www.youtube.com/user/examplekids/featured";
	}

	/**
	 * Starts the screen that the given one asked for, as Android would.
	 */
	public static <T extends Activity> T follow(Activity from) throws Exception {
		return start(shadowOf(from).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * The class name of the screen that the given one asked for last.
	 */
	public static String nextScreen(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	public static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	public static void clickButton(Dialog dialog, String text) {
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
				child.performClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * The first entry that the app pushed under that path in the Firebase client, or null when
	 * none came in a few seconds.
	 */
	public static DataSnapshot read(String url) throws InterruptedException {
		final DataSnapshot[] got = new DataSnapshot[1];
		new Firebase(url).addChildEventListener(new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot snapshot, String previous) {
				got[0] = snapshot;
			}

			@Override
			public void onChildChanged(DataSnapshot snapshot, String previous) {
			}

			@Override
			public void onChildRemoved(DataSnapshot snapshot) {
			}

			@Override
			public void onChildMoved(DataSnapshot snapshot, String previous) {
			}

			@Override
			public void onCancelled(FirebaseError error) {
			}
		});
		for (int i = 0; i < 150 && got[0] == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return got[0];
	}
}
