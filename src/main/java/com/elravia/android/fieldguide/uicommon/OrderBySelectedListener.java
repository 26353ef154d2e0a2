/*
 * Spinner listener that maps the chosen sort label to a column name on the list activity. It saves
 * that column under ORDERBY in the FloraAppPrefs preferences and then reloads the list.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Changes the sort order based on the selected item.
 */
public class OrderBySelectedListener implements AdapterView.OnItemSelectedListener {
	final ItemListActivity activity;

	public OrderBySelectedListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	// one selection is ignored while the initialized flag is set
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// The flag is cleared here, so only the first callback after it is set is swallowed.
		if (activity.initialized) {
			activity.initialized = false;
			return;
		}
		String intentAction = activity.getIntent().getAction();
		// Search results keep their order; nothing is changed or saved.
		if (Intent.ACTION_SEARCH.equals(intentAction)) {
			return;
		}
		String label = parent.getItemAtPosition(pos).toString();
		// Labels are matched by substring in this order. A label matching none leaves orderBy as
		// it was, yet that value is still saved and the list reloaded.
		if (label.contains("Common Name")) {
			activity.orderBy = "IndexName";
		}
		else if (label.contains("Scientific Name")) {
			activity.orderBy = "ScientificName";
		}
		else if (label.contains("Scientific Family Name")) {
			activity.orderBy = "FamilyName";
		}
		else if (label.contains("Common Family Name")) {
			activity.orderBy = "CommonFamilyName";
		}

		// write out orderBy setting
		SharedPreferences prefs = activity.getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("ORDERBY", activity.orderBy);
		editor.commit();

		activity.reloadList();
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		// Do nothing
	}
}
