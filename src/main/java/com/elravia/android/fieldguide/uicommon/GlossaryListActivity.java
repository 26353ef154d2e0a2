/*
 * Lists glossary terms from the database with a fast scroller that stays visible. Each resume runs
 * a new query, gives the cursor to a GlossaryAdapter, and adds it to shownCursors. The database
 * connection is closed right after the query. Every cursor that was shown stays open until
 * onDestroy closes them all.
 */
package com.elravia.android.fieldguide.uicommon;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

import java.util.ArrayList;

public class GlossaryListActivity extends BaseListActivity
{
	private FieldGuideOrganismDbAdapter database;
	private Cursor cursor;
	private ArrayList<Cursor> shownCursors = new ArrayList<Cursor>();

	private void loadGlossary()
	{
		database = new FieldGuideOrganismDbAdapter(this);
		database.open();

		this.cursor = database.fetchGlossary();
		this.startManagingCursor(cursor);

		setListAdapter(new GlossaryAdapter(this, this.cursor));
		// The fast scroller may still read any list shown before, so every cursor stays open
		// until the screen closes.
		shownCursors.add(cursor);

		// The cursor is taken out of the activity's management so the activity does not deactivate
		// or close it. The field is then cleared, and the cursor is still held by the adapter and
		// by shownCursors.
		if (cursor != null)
		{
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

		getListView().setDividerHeight(2);
		getListView().setFastScrollEnabled(true);
		// Runs only on API levels above HONEYCOMB_MR1 (12). setFastScrollAlwaysVisible is
		// available there.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			getListView().setFastScrollAlwaysVisible(true);
		}

		ImageView backgroundGraphic = (ImageView) findViewById(R.id.image_root);
		backgroundGraphic.setImageResource(R.drawable.parchment2);

		getListView().setScrollbarFadingEnabled(false);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		loadGlossary();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closes one cursor for each resume that loaded the list.
		for (Cursor shown : shownCursors)
			shown.close();
	}
}
