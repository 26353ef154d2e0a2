package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;

/**
 * The splash screen thread, which moves on to the home screen a few seconds after the application starts.
 *
 */
class SplashTimerThread extends Thread
{
    SplashTimerThread(SplashScreenActivity activity)
    {
        this.activity = activity;
        elapsed = 0;
    }

    @Override
    public void run()
    {
        try
        {
            super.run();
            // Check splash screen cancel status every 1/10 of a second.
            while(elapsed < 3500)
            {
                // cut short when the user has already left the splash screen.
                if(activity.started) elapsed = 3500;
                // 35 sleeps of 100 ms give 3.5 seconds; once the flag is set, elapsed jumps to
                // 3500 and one more sleep ends the loop.
                sleep(100);
                elapsed += 100;
            }
        }
        catch(Exception ex)
        {
            System.out.println("EXc=" + ex);
        }
        finally
        {
            // Also reached after an interrupt, so the home screen still opens unless the click
            // already opened it.
            if(!activity.started)
            {
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    final SplashScreenActivity activity;
    int elapsed;

}
