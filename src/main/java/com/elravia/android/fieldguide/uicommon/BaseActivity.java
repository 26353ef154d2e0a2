package com.elravia.android.fieldguide.uicommon;

import android.app.Activity;

/**
 * Base class of the guide's plain screens.
 */
public class BaseActivity extends Activity {
}
