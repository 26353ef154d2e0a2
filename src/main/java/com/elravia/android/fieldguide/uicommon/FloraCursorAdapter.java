/*
 * Shows the organism list. An AlphabetIndexer built once over the cursor supplies the fast-scroll
 * sections, and getView fills each row straight from that cursor. The orderBy value chooses the
 * sort column for the index and decides whether the common or the scientific name leads each row.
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
 ListView/SectionIndexer adapter for the list of organisms
 */
public class FloraCursorAdapter extends android.support.v4.widget.CursorAdapter implements SectionIndexer {
	private LayoutInflater inflater;
	private Cursor cursor;
	private int[] rowColors = new int[] {
			0x30ffffff, 0x309bbb59
	};
	/**
	 * Sections come from the sort column, or from IndexName when the cursor lacks it.
	 */
	private AlphabetIndexer indexer;
	private String orderBy;

	public FloraCursorAdapter(Context context, Cursor cursor, String orderBy) {
		super(context, cursor);
		inflater = LayoutInflater.from(context);
		this.cursor = cursor;
		this.orderBy = orderBy;
		// getColumnIndex gives -1 when orderBy names no column, which is the case that switches to
		// IndexName.
		int sortColumn = cursor.getColumnIndex(orderBy);
		if (sortColumn < 0) {
			sortColumn = cursor.getColumnIndex("IndexName");
		}
		// The leading space adds one section ahead of A, so section letters start at index 1.
		indexer = new AlphabetIndexer(cursor, sortColumn, " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		indexer.setCursor(cursor);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Unused
		return null;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Unused
	}

	@Override
	public int getPositionForSection(int section) { return indexer.getPositionForSection(section); }

	@Override
	public int getSectionForPosition(int position) { return indexer.getSectionForPosition(position); }

	@Override
	public Object[] getSections() { return indexer.getSections(); }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ItemViewHolder holder;
		// A recycled row keeps its holder in the tag, so the lookups by id run only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.flora_row, null);
			holder = new ItemViewHolder();
			holder.primaryText = (TextView) convertView.findViewById(R.id.label);
			holder.secondaryText = (TextView) convertView.findViewById(R.id.label2);
			convertView.setTag(holder);
		}
		else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// This moves the adapter's cursor, but the reads below go through the field. Both refer to
		// the object given to the constructor unless the adapter's cursor is replaced later.
		mCursor.moveToPosition(position);
		String name = cursor.getString(cursor.getColumnIndex("IndexName"));
		// The i tags make Html.fromHtml render the scientific name in italics in either row
		// layout.
		String scientificName = "<i>" + cursor.getString(cursor.getColumnIndex("ScientificName")) + "</i>";
		String family = cursor.getString(cursor.getColumnIndex("FamilyName")) + " ("
				+ cursor.getString(cursor.getColumnIndex("CommonFamilyName")) + " Family)";
		// Sorted by scientific name, that name leads the row.
		if (orderBy.equals("ScientificName")) {
			holder.primaryText.setText(Html.fromHtml(scientificName));
			holder.secondaryText.setText(Html.fromHtml(name + " -- " + family));
		}
		else {
			holder.primaryText.setText(Html.fromHtml(name));
			holder.secondaryText.setText(Html.fromHtml(scientificName + " -- " + family));
		}
		// Backgrounds alternate by position. For example, position 3 gives 3 % 2 = 1, the second
		// color.
		convertView.setBackgroundColor(rowColors[position % rowColors.length]);
		return convertView;
	}
}
