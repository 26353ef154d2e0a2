/*
 * Shows the splash layout and gives this activity to both a click listener on the image and a
 * SplashTimerThread that starts immediately.
 */
package com.elravia.android.fieldguide.uicommon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

public class SplashScreenActivity extends Activity
{
    ImageView splashImage;

    /**
     * Volatile, so a write from one thread is seen by another, such as the timer thread and the UI
     * thread.
     */
    volatile boolean started = false;

    private View.OnClickListener clickListener = new SplashScreenClickListener(this);

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        setContentView(R.layout.splash);
        this.splashImage = (ImageView) findViewById(R.id.splash_image);
        this.splashImage.setOnClickListener(clickListener);
        new SplashTimerThread(this).start();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Drops the image view's bitmap when the activity pauses.
        this.splashImage.setImageBitmap(null);
    }
}
