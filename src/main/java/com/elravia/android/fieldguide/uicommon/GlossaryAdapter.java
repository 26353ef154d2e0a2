/*
 * Backs the glossary list from a cursor of terms, drawing every row in getView and supporting fast
 * scroll by the first letter of Term. The constructor builds an AlphabetIndexer that the
 * SectionIndexer methods forward to. getView positions the cursor, shows the term and its
 * definition as HTML and alternates row colours.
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
 ListView/SectionIndexer adapter for glossary
 */
public class GlossaryAdapter extends android.support.v4.widget.CursorAdapter implements SectionIndexer {
	private Context context;
	private LayoutInflater inflater;
	private Cursor cursor;
	private int[] rowColors = new int[] {
			0x30ffffff, 0x309bbb59
	};
	private AlphabetIndexer indexer;

	public GlossaryAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		inflater = LayoutInflater.from(context);
		this.cursor = cursor;
		this.context = context;
		// This gives 27 sections, a space then A to Z; the indexer expects rows sorted by Term.
		indexer = new AlphabetIndexer(cursor, cursor.getColumnIndex("Term"), " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		indexer.setCursor(cursor);
	}

	/**
	 * Runs once per inflated row: 20 and 18 sp when both screen dimensions are at least 730,
	 * otherwise 18 and 16.
	 */
	private void applyTextSize(GlossaryViewHolder h) {
		int width = DisplayHelper.getScreenWidth(context);
		int height = DisplayHelper.getScreenHeight(context);
		if (width >= 730 && height >= 730) {
			h.termView.setTextSize(20.0f);
			h.definitionView.setTextSize(18.0f);
		}
		else {
			h.termView.setTextSize(18.0f);
			h.definitionView.setTextSize(16.0f);
		}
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
		final GlossaryViewHolder h;
		// A new row gets a holder stored in its tag; a recycled row takes it back from the tag,
		// skipping the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.glossary_row, null);
			h = new GlossaryViewHolder();
			h.termView = (TextView) convertView.findViewById(R.id.label);
			h.definitionView = (TextView) convertView.findViewById(R.id.label2);
			convertView.setTag(h);
			applyTextSize(h);
		}
		else {
			h = (GlossaryViewHolder) convertView.getTag();
		}
		// The cursor must sit on this row before Term and Definition are read.
		mCursor.moveToPosition(position);
		int iTerm = cursor.getColumnIndex("Term");
		String term = cursor.getString(iTerm);
		int iDefinition = cursor.getColumnIndex("Definition");
		String definition = cursor.getString(iDefinition);
		h.termView.setText(Html.fromHtml(term));
		h.definitionView.setText(Html.fromHtml(definition));
		// Two colours alternate: position 0 uses rowColors[0], position 7 uses rowColors[1].
		final int i = position % rowColors.length;
		convertView.setBackgroundColor(rowColors[i]);
		return convertView;
	}
}
