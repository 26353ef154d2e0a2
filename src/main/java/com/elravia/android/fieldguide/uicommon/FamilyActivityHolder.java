package com.elravia.android.fieldguide.uicommon;

import android.content.Context;

/**
 * Holds a families activity together with a context.
 */
public class FamilyActivityHolder {

	/**
	 * Families activity.
	 */
	final FamilyListActivity activity;

	/**
	 * Held context.
	 */
	Context context;

	/**
	 * Create holder object with given activity and context.
	 * 
	 * @param activity families activity
	 * @param context held context
	 */
	FamilyActivityHolder(FamilyListActivity activity, Context context) {
		this.activity = activity;
		// Context is not final, so it can be replaced while the activity reference stays fixed.
		this.context = context;
	}

}
