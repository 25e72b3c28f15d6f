/*
 * Reads the Title and Link entries counted by Size in the "Tube" preferences into two parallel
 * lists and shows the titles. A tap hands the matching link to FullScreenActivity through its
 * static fields, then starts it.
 */
package com.talmetia.favorite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talmetia.R;
import com.talmetia.fullscreen.FullScreenActivity;

import java.util.ArrayList;

/**
 * Lists the favourites that FullScreenActivity keeps in "Tube"; a tap plays one.
 */
public class FavoriteListView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites);

		SharedPreferences settings = getSharedPreferences("Tube", MODE_PRIVATE);
		int size = settings.getInt("Size", 0);
		ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<String> links = new ArrayList<String>();
		// Entries are 1-based: with Size 3, Title1 to Title3 are read. Size 0 leaves the list
		// empty, so the empty view shows. A missing entry reads as "".
		for (int i = 1; i <= size; i++) {
			titles.add(settings.getString("Title" + i, ""));
			links.add(settings.getString("Link" + i, ""));
		}

		ListView list = findViewById(R.id.list);
		list.setEmptyView(findViewById(R.id.textView));
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Both lists are filled in the same loop, so position indexes the same entry in
				// each. The static fields must be set before startActivity.
				FullScreenActivity.strUrl = links.get(position);
				FullScreenActivity.urlToRemove = "";
				startActivity(new Intent(FavoriteListView.this, FullScreenActivity.class));
			}
		});
	}
}
