package com.elravia.android.fieldguide.uicommon;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Menu;
import android.view.WindowManager;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * Helper class for getting display characteristics across API levels and for switching the app's theme.
 *
 */
public class DisplayHelper
{
	/**
	 * 0 selects the dark theme and 1 the light; kept only in memory, so it reverts to 0 when the
	 * process restarts.
	 */
	private static int themeMode = 0;
	
	public static int getThemeMode()
	{
		return themeMode;
	}
	
	/**
     * Get the screen width in pixels.
     *
     * Display.getWidth() is deprecated from API level 13 on, so Display.getSize() is used there.
     *
     * @param context a context used to get the window manager.
     *
     * @return the physical width in pixels.
     */
    @SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Context context)
    {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = 0;

        // Above 12 means API level 13 or later, where Display.getSize is available.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
        {
            Point point = new Point();
            display.getSize(point);
            width = point.x;
        }
        else
        {
            width = display.getWidth();
        }

        return(width);
    }

    /**
     * Get the screen height in pixels.
     *
     * Display.getHeight() is deprecated from API level 13 on, so Display.getSize() is used there.
     *
     * @param context a context used to get the window manager.
     *
     * @return the physical height in pixels.
     */
    @SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static int getScreenHeight(Context context)
    {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int height = 0;

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
        {
            Point point = new Point();
            display.getSize(point);
            height = point.y;
        }
        else
        {
            height = display.getHeight();
        }

        return(height);
    }

    /**
     * setTheme styles only views inflated after it, so this must run before the activity sets its
     * content view.
     */
    public static void applyTheme(Activity activity)
    {
    	switch(themeMode)
    	{
    	case 1: activity.setTheme(R.style.Theme_Flora_Light); break;
    	default: activity.setTheme(R.style.Theme_Flora_Dark); break;
    	}
    }
    
    public static void toggleTheme(Activity activity)
    {
    	if(themeMode == 0) themeMode = 1;
    	else themeMode = 0;
    	
    	// The activity is recreated so applyTheme runs again with the new mode; the fresh intent
    	// carries none of the current one's extras.
    	activity.finish();
    	Intent intent = new Intent(activity, activity.getClass());
    	activity.startActivity(intent);
    }
    
    /**
     * Show or hide the "home"/"up" button as appropriate. Note that this will have no effect for versions before API level 11.
     * @param activity the activity whose action bar is changed
     * @param enabled whether the "up" button is shown
     */
    @SuppressLint("NewApi")
	public static void setHomeUpEnabled(Activity activity, boolean enabled)
    {
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    	{
    		ActionBar bar = activity.getActionBar();
    		// getActionBar gives null when the activity has no action bar, and that case is
    		// skipped.
    		if(bar != null) bar.setDisplayHomeAsUpEnabled(enabled);
    	}
    }
    
    public static void updateToggleIcon(Menu menu)
    {
    	// The menu must contain menu_toggle; the white icon pairs with the dark theme and the
    	// black with the light.
    	if(themeMode == 0) menu.findItem(R.id.menu_toggle).setIcon(R.drawable.ic_title_toggle_white);
    	else menu.findItem(R.id.menu_toggle).setIcon(R.drawable.ic_title_toggle_black);
    }
}
