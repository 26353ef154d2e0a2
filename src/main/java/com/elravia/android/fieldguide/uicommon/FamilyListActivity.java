/*
 * Shows a fast-scrolling list of plant families and opens the organism list for the tapped family.
 * onCreate sets up the layout and reads the family to highlight. onResume reloads the family
 * cursor each time the screen returns, opening and closing the database around the fetch. Every
 * cursor loaded this way is kept in shownCursors and closed only in onDestroy.
 */
package com.elravia.android.fieldguide.uicommon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

import java.util.ArrayList;

/**
 * Lists the plant families with their species counts. The family passed as the "FamilyName" extra
 * is highlighted.
 */
public class FamilyListActivity extends BaseListActivity
{
	private FieldGuideOrganismDbAdapter database;
	private Cursor cursor;
	/**
	 * Grows by one cursor on each resume, and nothing is removed before onDestroy.
	 */
	private ArrayList<Cursor> shownCursors = new ArrayList<Cursor>();
	private String selectedFamily;

	private void loadFamilies()
	{
		database = new FieldGuideOrganismDbAdapter(this);
		database.open();

		this.cursor = database.fetchFamilies();
		this.startManagingCursor(cursor);

		setListAdapter(new FamilyAdapter(this, this.cursor, selectedFamily));
		// The fast scroller may still read any list shown before, so every cursor stays open
		// until the screen closes.
		shownCursors.add(cursor);

		if (cursor != null)
		{
			// Handed back from activity management at once, so closing it is left to onDestroy
			// rather than to the activity's own lifecycle.
			this.stopManagingCursor(cursor);
			cursor = null;
		}

		database.close();
		database = null;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayHelper.applyTheme(this);
		setContentView(R.layout.glossary_list);

		selectedFamily = getIntent().getStringExtra("FamilyName");

		getListView().setDividerHeight(2);
		getListView().setFastScrollEnabled(true);
		// The always-visible fast-scroll call is made only on versions above HONEYCOMB_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			getListView().setFastScrollAlwaysVisible(true);
		}

		ImageView backgroundGraphic = (ImageView) findViewById(R.id.image_root);
		backgroundGraphic.setImageResource(R.drawable.parchment2);
	}

	/**
	 * A row opens the list of that family's organisms.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// The adapter item is its cursor moved to the tapped row, and getColumnIndexOrThrow fails
		// if the FamilyName column is absent.
		Cursor family = (Cursor) getListAdapter().getItem(position);
		Intent intent = new Intent(this, ItemListActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.putExtra("FamilyName", family.getString(family.getColumnIndexOrThrow("FamilyName")));
		startActivity(intent);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		loadFamilies();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		for (Cursor shown : shownCursors)
			shown.close();
	}
}
