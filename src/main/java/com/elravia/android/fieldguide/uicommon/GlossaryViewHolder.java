package com.elravia.android.fieldguide.uicommon;

import android.widget.TextView;

/**
 * View holder for use with glossary list view
 */
class GlossaryViewHolder {
	/**
	 * Cached in the row's tag so recycled rows skip the view lookups.
	 */
	TextView termView;
	TextView definitionView;
}
