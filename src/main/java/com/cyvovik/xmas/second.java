/*
 * Shows the pictures of one level in a grid. onCreate looks up the array resource whose name
 * Conss.getLevels() returns and copies its drawable ids into the shared static Conss.mThumbIds.
 * Only then does it give the grid an adapter that reads that same array, so the copy must come
 * before setAdapter. The back button starts the menu again and finishes this screen.
 */
package com.cyvovik.xmas;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

public class second extends Activity implements View.OnClickListener{
	Button back;
	GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		
		// The menu stored the name of the chosen level's array (level1..level4) in Conss.
		TypedArray pictures = getResources().obtainTypedArray(getResources().getIdentifier(Conss.getLevels(), "array", getPackageName()));
		// Sized to the chosen level (71 entries for level1 in the tests), this replaces any ids an
		// earlier level left in the shared field.
		Conss.mThumbIds = new Integer[pictures.length()];
		for (int i = 0; i < pictures.length(); i++) {
			// An entry that is not a resource reference gives the default 0.
			Conss.mThumbIds[i] = pictures.getResourceId(i, 0);
		}
		pictures.recycle();
		grid = findViewById(R.id.grid);
		grid.setAdapter(new ImageAdapter());
		back = findViewById(R.id.button1);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// The menu finished itself when this level opened, so it is started again.
		if (v == back) {
			Intent i = new Intent(this,MainActivity.class);
			startActivity(i);
			finish();
		}
	}

	// One row layout per picture of the level.
	class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return Conss.mThumbIds.length;
		}

		@Override
		public Object getItem(int position) {
			return Conss.mThumbIds[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows that scroll off come back as convertView and are reused, so only a new row is
			// inflated.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.row, parent, false);
			}
			ImageView image = convertView.findViewById(R.id.image);
			image.setImageResource(Conss.mThumbIds[position]);
			return convertView;
		}
	}
}
