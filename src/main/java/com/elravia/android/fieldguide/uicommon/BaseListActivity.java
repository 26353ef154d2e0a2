package com.elravia.android.fieldguide.uicommon;

import android.app.ListActivity;

/**
 * Base class of the guide's list screens.
 */
public class BaseListActivity extends ListActivity {
}
