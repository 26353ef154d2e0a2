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

/**
 * Lists the plant families with their species counts. The family passed as the "FamilyName" extra
 * is highlighted.
 */
public class FamilyListActivity extends BaseListActivity
{
	private FieldGuideOrganismDbAdapter database;
	private Cursor cursor;
	private String selectedFamily;

	private void loadFamilies()
	{
		database = new FieldGuideOrganismDbAdapter(this);
		database.open();

		this.cursor = database.fetchFamilies();
		this.startManagingCursor(cursor);

		final FamilyAdapter previous = (FamilyAdapter) getListAdapter();
		setListAdapter(new FamilyAdapter(this, this.cursor, selectedFamily));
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

		selectedFamily = getIntent().getStringExtra("FamilyName");

		getListView().setDividerHeight(2);
		getListView().setFastScrollEnabled(true);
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
		// The list shown last closes its cursor with the screen.
		if (getListAdapter() != null)
			((FamilyAdapter) getListAdapter()).getCursor().close();
	}
}
