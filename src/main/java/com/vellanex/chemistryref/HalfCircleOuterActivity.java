package com.vellanex.chemistryref;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The app's start: a grid with one row per content type of gas.getImagename(). CustomGridAdapter
 * finishes this screen, through activity, once a row opens its content.
 */
public class HalfCircleOuterActivity extends Activity {

	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static so that CustomGridAdapter can finish this screen once a row has opened its
		// content.
		activity = this;
		setContentView(R.layout.half_circle_outer);
		// Each content type has its own placeholder image: drawable/video, quiz, tutorial, flashcard.
		ArrayList<GridBean> rows = new ArrayList<GridBean>();
		for (String name : ((GlobalApplicationClass) getApplication()).getImagename()) {
			// The name is lower-cased to find its drawable, so "FlashCard" looks up flashcard. The
			// row title keeps the original case.
			int image = getResources().getIdentifier(name.toLowerCase(), "drawable", getPackageName());
			// Every row starts without the tick.
			rows.add(new GridBean(BitmapFactory.decodeResource(getResources(), image), name, 0));
		}
		((GridView) findViewById(R.id.gridView)).setAdapter(new CustomGridAdapter(this, R.layout.grid_row, rows));
	}
}
