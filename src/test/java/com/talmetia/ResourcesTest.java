/*
 * Checks the committed R class against the resources the app actually packages, and checks that
 * each main layout inflates.
 */
package com.talmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	/**
	 * Each packaged resource keeps the id that the committed R gives it, and each R id names
	 * nothing else.
	 */
	@Test
	public void packagedResourcesKeepTheIdsOfR() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int packaged = 0;
		// Walks every nested R type, skipping non-int fields and styleable, whose int fields are
		// attribute indexes rather than resource IDs.
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				if (field.getType() != int.class || type == R.styleable.class) {
					continue;
				}
				String name = "com.talmetia:" + type.getSimpleName() + "/" + field.getName();
				int id = field.getInt(null);
				int found = res.getIdentifier(name, null, null);
				// getIdentifier returns 0 for a name that is not packaged; requiring more than 60
				// matches keeps a lookup that finds nothing from passing.
				if (found != 0) {
					assertEquals(name, id, found);
					packaged++;
				}
				try {
					// The reverse lookup must return the same name, so an ID that resolves cannot
					// be claimed by two R fields.
					assertEquals(name, res.getResourceName(id));
				} catch (Resources.NotFoundException absent) {
					// R names more than the app packages.
				}
			}
		}
		assertTrue(packaged > 60);
	}

	@Test
	public void everyLayoutInflates() {
		// An unstarted plain Activity is enough to give the inflater a context.
		Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		for (int layout : new int[] { R.layout.activity_main, R.layout.activity_splash, R.layout.activity_tutorial,
				R.layout.acitivity_fullscreen, R.layout.activity_upnext, R.layout.dialog_progress,
				R.layout.dialog_search, R.layout.favorites }) {
			inflater.inflate(layout, null);
		}
	}
}
