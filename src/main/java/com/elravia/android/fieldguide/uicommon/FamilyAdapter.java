/*
 * Backs a list of families from a cursor, drawing every row itself in getView and letting fast
 * scroll jump by the first letter of the family name. The constructor builds an AlphabetIndexer
 * over FamilyName, and the three SectionIndexer methods forward to it. getView positions the
 * cursor, fills two text views from four columns and colours the row, highlighting the family
 * passed in at construction.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 ListView/SectionIndexer adapter for Family of species
 */
public class FamilyAdapter extends android.support.v4.widget.CursorAdapter implements SectionIndexer {
	private Context context;
	private int highlightColor = 0x999bbb59;
	private LayoutInflater inflater;
	private String selectedFamily;
	private Cursor cursor;
	private int[] rowColors = new int[] {
			0x30ffffff, 0x309bbb59
	};
	private AlphabetIndexer indexer;

	public FamilyAdapter(Context context, Cursor cursor, String selectedFamily) {
		super(context, cursor);
		inflater = LayoutInflater.from(context);
		this.cursor = cursor;
		this.context = context;
		this.selectedFamily = selectedFamily;
		// The alphabet starts with a space, giving 27 sections; AlphabetIndexer expects the cursor
		// sorted by FamilyName.
		indexer = new AlphabetIndexer(cursor, cursor.getColumnIndex("FamilyName"), " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		indexer.setCursor(cursor);
	}

	/**
	 * Text sizes are in sp: 20 and 18 when both screen dimensions are at least 730, otherwise 18
	 * and 16, so a 720-wide screen gets the smaller pair.
	 */
	private void applyTextSize(ItemViewHolder h) {
		int width = DisplayHelper.getScreenWidth(context);
		int height = DisplayHelper.getScreenHeight(context);
		if (width >= 730 && height >= 730) {
			h.primaryText.setTextSize(20.0f);
			h.secondaryText.setTextSize(18.0f);
		}
		else {
			h.primaryText.setTextSize(18.0f);
			h.secondaryText.setTextSize(16.0f);
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// unused
		return null;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// unused
	}

	@Override
	public int getPositionForSection(int section) { return indexer.getPositionForSection(section); }

	@Override
	public int getSectionForPosition(int position) { return indexer.getSectionForPosition(position); }

	@Override
	public Object[] getSections() { return indexer.getSections(); }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ItemViewHolder h;
		// Only a fresh row is inflated, given a holder in its tag and sized; a recycled row reuses
		// its holder and keeps its earlier size.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.family_row, null);
			h = new ItemViewHolder();
			h.primaryText = (TextView) convertView.findViewById(R.id.label);
			h.secondaryText = (TextView) convertView.findViewById(R.id.label2);
			convertView.setTag(h);
			applyTextSize(h);
		}
		else {
			h = (ItemViewHolder) convertView.getTag();
		}
		mCursor.moveToPosition(position);

		final int iFamily = cursor.getColumnIndex("FamilyName");
		final String family = cursor.getString(iFamily);
		final int iCommonFamily = cursor.getColumnIndex("CommonFamilyName");
		final String commonFamily = cursor.getString(iCommonFamily);
		final int iFamilyCount = cursor.getColumnIndex("FamilyCount");
		final String familyCount = cursor.getString(iFamilyCount);
		final int iDesc = cursor.getColumnIndex("Description");
		final String description = cursor.getString(iDesc);

		// For example FamilyName Rosaceae, CommonFamilyName Rose and FamilyCount 12 give "Rosaceae
		// (Rose Family) -- 12 species", parsed as HTML.
		h.primaryText.setText(Html.fromHtml(family + " (" + commonFamily + " Family) -- " + familyCount + " species"));
		h.secondaryText.setText(Html.fromHtml(description));
		final int i = position % rowColors.length;

		// A trimmed substring test: a selectedFamily of " Rosaceae " highlights the Rosaceae row.
		// With no selection, rows alternate colours, so position 3 gets rowColors[1].
		if (selectedFamily != null && selectedFamily.trim().contains(family.trim())) {
			convertView.setBackgroundColor(highlightColor);
		}
		else {
			convertView.setBackgroundColor(rowColors[i]);
		}
		return convertView;
	}
}
