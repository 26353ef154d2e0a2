package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;

/**
 * The splash screen click listener, which skips the display timer.
 *
 */
class SplashScreenClickListener implements android.view.View.OnClickListener
{
    SplashScreenClickListener(SplashScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Keep the timer thread from starting the home screen a second time.
        activity.started = true;
        // The timer thread checks this flag every 100 ms, leaves its loop soon after it is set,
        // and then launches nothing.
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    final SplashScreenActivity activity;
}
