package com.elravia.android.fieldguide.uicommon;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

public class GlossaryListActivity extends BaseListActivity
{
	private FieldGuideOrganismDbAdapter database;
	private Cursor cursor;

	/**
	 * Runs on every resume, so each resume opens the database, builds a new adapter and closes the
	 * database again.
	 */
	private void loadGlossary()
	{
		database = new FieldGuideOrganismDbAdapter(this);
		database.open();

		this.cursor = database.fetchGlossary();
		this.startManagingCursor(cursor);

		final GlossaryAdapter previous = (GlossaryAdapter) getListAdapter();
		setListAdapter(new GlossaryAdapter(this, this.cursor));
		// The fast scroller reads the list it replaces once more in the next layout, so that
		// list's cursor is closed after it.
		if (previous != null)
			getListView().post(new Runnable() {
				public void run() {
					previous.getCursor().close();
				}
			});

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
		// Always-visible fast scroll is enabled only on API levels above HONEYCOMB_MR1; the NewApi
		// suppression on onCreate covers this call.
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
		// The list shown last closes its cursor with the screen.
		if (getListAdapter() != null)
			((GlossaryAdapter) getListAdapter()).getCursor().close();
	}
}
