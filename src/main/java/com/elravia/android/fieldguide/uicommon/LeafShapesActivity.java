package com.elravia.android.fieldguide.uicommon;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Full-screen pan-and-zoom view of the glossary2 drawable (pictureResource), with double-tap switching between 2x
 * and 0.5x. The view is looked up and the bitmap decoded in onResume, and the bitmap is released
 * in onPause.
 */
public class LeafShapesActivity extends BaseActivity implements View.OnTouchListener
{

    private ImageView mapImage;

    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    // variables for panning and zooming
    private PointF startPoint = new PointF(); // start point of touch
    private PointF midPoint = new PointF(); // midpoint for scaling points
    private float startDistance = 1f; // distance between fingers

    private long lastClickTime = 0;
    /**
     * Alternates between 2 and 0.5 on double taps. Scales compound on the current matrix, so the
     * second double tap undoes the first.
     */
    private float zoomLevel = 1f;
    // various states of touch
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int touchMode = NONE;
    private Bitmap mapBitmap = null;

    /**
     * Determine the space between the first two fingers
     *
     * @param event the touch event
     * @return      the spacing between two points
     */
    private float spacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * The picture shown, glossary2 here.
     */
    int pictureResource()
    {
        return R.drawable.glossary2;
    }

    @SuppressWarnings("deprecation")
	private void fitMapToScreen()
    {
        // Decoded again on every call; onPause, or a refit after a configuration change, recycles
        // the previous bitmap.
        if (mapBitmap != null)
            mapBitmap.recycle();
        mapBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), pictureResource());

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float displayDensity = metrics.density;
        Context context = getApplicationContext();

        int screenWidth = DisplayHelper.getScreenWidth(context);
        int screenHeight = DisplayHelper.getScreenHeight(context);
        float scaleFactor;

        if (((float) screenHeight / mapBitmap.getHeight()) >= ((float) screenWidth / mapBitmap.getWidth()))
        {
            // For example, a screen width of 480 over a bitmap width of 960 gives 0.5.
            scaleFactor = (float) screenWidth / mapBitmap.getWidth();
        } else
        {
            scaleFactor = (float) screenHeight / mapBitmap.getHeight();
        }

        // Density is applied to the matrix scale only: 0.5 at density 2 gives 1.
        float finalScaleFactor = scaleFactor * displayDensity;
        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        // Scales on top of the current matrix, so a caller wanting a fresh fit resets it first.
        // The fit scales about the top-left corner, wherever the last pinch was.
        matrix.postScale(finalScaleFactor, finalScaleFactor);
        mapImage.setImageMatrix(matrix);

        float newLeftHeightPixels = (screenHeight - (scaleFactor * mapBitmap.getHeight()));
        float newLeftWidthPixels = (screenWidth - (scaleFactor * mapBitmap.getWidth()));

        float finalLeftHeight = 0;
        float finalLeftWidth = 0;

        // Half the horizontal leftover, divided by density. For example, 480 − 0.5 × 960 = 0 gives
        // no shift.
        finalLeftWidth = (newLeftWidthPixels / 2) / displayDensity;
        Configuration config = getResources().getConfiguration();
        int orientation = config.orientation;

        // In portrait the image stays at the top; in other orientations it is centred vertically.
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            finalLeftHeight = 0;
        } else
        {
            finalLeftHeight = (newLeftHeightPixels / 2) / displayDensity;
        }

        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        matrix.postTranslate(finalLeftWidth, finalLeftHeight);
        mapImage.setImageMatrix(matrix);
        BitmapDrawable map = new BitmapDrawable(mapBitmap);
        mapImage.setImageDrawable(map);// put the image on it

    }

    /**
     * Calculate the mid point of the first two fingers
     *
     * @param midPoint  the midpoint
     * @param event     the event
     */
    private void computeMidpoint(PointF midPoint, MotionEvent event)
    {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        midPoint.set(x / 2, y / 2);
    }

    private static final AtomicLong lastTimestamp = new AtomicLong();

    /**
     * Strictly increasing across all calls in the process, even if the clock stands still or goes
     * back. A last value of 5000 with a clock reading of 4990 gives 5001. Compare-and-set retries
     * when another thread changed the value first.
     */
    private static long uniqueTimestamp()
    {
        long newTimestamp = System.currentTimeMillis();
        long origTimestamp;

        do
        {
            origTimestamp = lastTimestamp.get();

            if (origTimestamp >= newTimestamp)
            {
                newTimestamp = origTimestamp + 1;
            }
        } while (!lastTimestamp.compareAndSet(origTimestamp, newTimestamp));

        return newTimestamp;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Identity matrix first, since fitMapToScreen builds on the current one.
        matrix = new Matrix();
        fitMapToScreen();
    }

    /**
     * The onCreate of this activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DisplayHelper.applyTheme(this);
        // The image view is looked up in onResume rather than here.
        setContentView(R.layout.map_view_image);

    }

    @Override
    public void onPause()
    {
        super.onPause();
        mapBitmap.recycle();
        mapBitmap = null;
        // Clears the view's drawable so it no longer refers to the recycled bitmap.
        mapImage.setImageDrawable(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Looked up on every resume; the touch listener and bitmap are set up again with it.
        mapImage = (ImageView) findViewById(R.id.map_image);
        mapImage.setOnTouchListener(this);
        matrix = new Matrix();
        fitMapToScreen();
    }

    /**
     * onTouch method - handle all touch events
     *
     * @param v the view
     * @param event
     *        	the touch event
     *
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        ImageView touchedView = (ImageView) v;
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
        // check for touches
        case MotionEvent.ACTION_DOWN:
        {
            // when a finger first touches the screen make note
            // of the touch point on the screen
            savedMatrix.set(matrix);
            startPoint.set(event.getX(), event.getY());
            touchMode = DRAG;

            // if touch occurs within 375 ms of the previous touch
            // then toggle between 2x and 0.5x zoom
            if (lastClickTime > 0)
            {
                // uniqueTimestamp advances on each call, so this reading exceeds lastClickTime by
                // at least 1. The first tap only records its time, since lastClickTime starts at
                // 0.
                long difference = uniqueTimestamp() - lastClickTime;

	            if (difference < 375)
	            {
	                // Scales about the tapped point, starting from the matrix as it was at this
	                // touch.
	                matrix.set(savedMatrix);
	                if (zoomLevel == 2f)
	                {
	                    zoomLevel = .5f;
	                } else
	                {
	                    zoomLevel = 2f;
	                }
	                matrix.postScale(zoomLevel, zoomLevel, startPoint.x, startPoint.y);
	            }
            }
            lastClickTime = uniqueTimestamp();
            break;
        }

        // if a finger is up, then reset touch mode
        case MotionEvent.ACTION_UP:
            touchMode = NONE;
            break;
        // Lifting any one finger stops the gesture until the next ACTION_DOWN.
        case MotionEvent.ACTION_POINTER_UP:
            touchMode = NONE;
            break;

        // pinch zoom touch events
        case MotionEvent.ACTION_POINTER_DOWN:
        {
            // when the second finger touches, compute the distance between the two fingers
            startDistance = spacing(event);
            // Only a spread above 10 pixels enters ZOOM, so the scale never divides by a near-zero
            // start distance.
            if (startDistance > 10f)
            {
                savedMatrix.set(matrix);
                computeMidpoint(midPoint, event);
                touchMode = ZOOM;
            }
            break;
        }

        // dragging and zooming touch events
        case MotionEvent.ACTION_MOVE:
        {
            if (touchMode == DRAG)
            {
                // Rebuilt from savedMatrix with the total offset, so moves do not accumulate.
                matrix.set(savedMatrix);

                // Panning logic
                matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
            } else if (touchMode == ZOOM)
            {
                float distance = spacing(event);
                if (distance > 10f)
                {
                    matrix.set(savedMatrix);
                    // Going from 100 to 150 pixels gives 1.5x about midPoint.
                    float scale = (distance / startDistance);
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
            }
            break;
        }
        }

        touchedView.setImageMatrix(matrix); // display the transformation on screen
        return true; // indicate event was handled
    }
}
