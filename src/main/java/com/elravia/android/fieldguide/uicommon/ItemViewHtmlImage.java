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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Full-screen view of one image named by the "ImageName" extra. The image is fitted to the screen,
 * then panned, pinched or double-tapped to zoom. The bitmap is loaded in onResume and recycled in
 * onPause.
 */
public class ItemViewHtmlImage extends BaseActivity implements View.OnTouchListener
{
    /**
     * Subfolder searched both under the app's files directory and in the assets. It is shared by
     * all instances.
     */
    public static String htmlDirectory = "html";

    private ImageView imageView;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    // variables for panning and zooming
    private PointF startPoint = new PointF(); // start point of touch
    private PointF midPoint = new PointF(); // midpoint for scaling points
    /**
     * Set on each second-finger press. Only values above 10 lead to ZOOM, so a pinch never divides
     * by a near-zero distance.
     */
    private float startDistance = 1f; // distance between fingers

    private long lastClickTime = 0;

    /**
     * Alternates between 2 and 0.5 on double taps. Each one scales the current matrix, so 2x
     * followed by 0.5x returns to the scale before the first.
     */
    private float zoomLevel = 1f;

    // various states of touch
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private int touchMode = NONE;
    private Bitmap bitmap = null;

    private String imageName = "";

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Load the image from the files directory, or from the assets if it is not there
     */
    private Bitmap loadBitmap(String fileName) throws IOException
    {
        // A copy under the files directory takes precedence over the asset with the same relative
        // path. The asset is opened only when that file does not exist.
        String fullPath = htmlDirectory + "/" + fileName;
        File file = new File(getFilesDir().getAbsolutePath() + "/" + fullPath);
        InputStream is;

        if (file.exists())
        {
            is = new FileInputStream(file);
        } else
        {
            is = this.getAssets().open(fullPath);
        }
        // BitmapFactory returns null when the stream cannot be decoded.
        Bitmap decoded = BitmapFactory.decodeStream(is);
        is.close();
        return decoded;
    }

    /**
     * Reset image to full image size for configuration changes
     */
    private void resetImage()
    {
        // A fresh identity matrix, because fitImage scales and translates on top of whatever
        // matrix holds.
        matrix = new Matrix();
        Bitmap defaultBitmap = fitImage();

        // Display the image in the view
        BitmapDrawable defaultDrawable = new BitmapDrawable(defaultBitmap);
        imageView.setImageDrawable(defaultDrawable);
    }

    /**
     * Calculate the mid point of the first two fingers
     */
    private void computeMidpoint(PointF midPoint, MotionEvent event)
    {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        midPoint.set(x / 2, y / 2);
    }

    /**
     * Vertical offset for the screen density
     */
    private int getDensityOffset()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int offset = 0;
        // Only 120, 160 and 240 dpi get a height reduction. Any other density gets 0.
        switch (metrics.densityDpi)
        {
            case DisplayMetrics.DENSITY_LOW:
                offset = 24;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                offset = 32;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                offset = 48;
                break;
            default:
                // do nothing
        }
        return offset;
    }

    /**
     * Fit the image to the screen
     */
    private Bitmap fitImage()
    {
        // A refit after a configuration change lets go of the bitmap it replaces.
        if (bitmap != null)
        {
            bitmap.recycle();
        }
        try
        {
            // On IOException the trace is printed and there is no image to fit or show.
            bitmap = loadBitmap(imageName);
        } catch (IOException e)
        {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap == null)
        {
            return null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float displayDensity = metrics.density;

        Context context = getApplicationContext();
        int screenWidth = DisplayHelper.getScreenWidth(context);

        int screenHeight = DisplayHelper.getScreenHeight(context) - getDensityOffset();

        float scaleFactor;
        if (((float) screenHeight / bitmap.getHeight()) >= ((float) screenWidth / bitmap.getWidth()))
        {
            // scaleFactor maps one bitmap dimension onto the matching screen dimension. For
            // example, a bitmap width of 960 onto a screen width of 480 gives 0.5.
            scaleFactor = (float) screenWidth / bitmap.getWidth();
        } else
        {
            scaleFactor = (float) screenHeight / bitmap.getHeight();
        }

        float densityFactor = 1 * displayDensity;
        // The matrix scale also includes the display density: 0.5 at density 1.5 gives 0.75.
        // The fit scales about the top-left corner, wherever the last pinch was.
        float finalScaleFactor = scaleFactor * densityFactor;
        // Leaves savedMatrix equal to matrix, so both hold the scaled state before the
        // translation.
        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        matrix.postScale(finalScaleFactor, finalScaleFactor);
        imageView.setImageMatrix(matrix);

        // Leftover space uses scaleFactor without density. For example, screenHeight 800 minus 0.5
        // × 1000 leaves 300.
        float newLeftHeightPixels = (screenHeight - (scaleFactor * bitmap.getHeight()));
        float newLeftWidthPixels = (screenWidth - (scaleFactor * bitmap.getWidth()));

        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        // Shifts by half the leftover on each axis, divided by density: 300 / 2 / 1.5 = 100.
        matrix.postTranslate((newLeftWidthPixels / 2) / displayDensity, (newLeftHeightPixels / 2) / displayDensity);
        imageView.setImageMatrix(matrix);
        return bitmap;
    }

    private static final AtomicLong lastTimestamp = new AtomicLong();

    /**
     * Returns a strictly increasing value across all calls in the process, even when the clock has
     * not advanced or has gone back. A last value of 1000 with a clock reading of 1000 gives 1001.
     * The compare-and-set loop retries if another thread changed the last value meanwhile.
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

    /**
     * Called only when the activity handles configuration changes itself. The screen size may have
     * changed, so the image is refitted from scratch.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        resetImage();
    }

    /**
     * The onCreate of this activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        DisplayHelper.applyTheme(this);

        setContentView(R.layout.flora_view_image);

        ImageView imageRoot = (ImageView) findViewById(R.id.image_root);
        if (DisplayHelper.getThemeMode() == 1)
        {
            imageRoot.setImageResource(R.drawable.parchment2);
        }

        Bundle extras = getIntent().getExtras();

        // Without an ImageName extra, imageName keeps its initial value.
        if (extras != null)
        {
            if ((extras != null) && (extras.get("ImageName") != null))
            {
                imageName = extras.getString("ImageName");
            }
        }

        imageView = (ImageView) findViewById(R.id.flora_flower_image);
        imageView.setOnTouchListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Releases the pixel memory, and the view lets go of it first; onResume loads the image
        // again.
        imageView.setImageDrawable(null);
        if (bitmap != null)
        {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        resetImage();
    }

    /**
     * onTouch method - handle all touch events
     */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        ImageView touchedView = (ImageView) view;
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
                // uniqueTimestamp is called again below, so lastClickTime ends at least 1 ms past
                // this reading.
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
        // Lifting any one finger ends the gesture. The remaining finger does not drag until a new
        // ACTION_DOWN.
        case MotionEvent.ACTION_POINTER_UP:
            touchMode = NONE;
            break;

        // pinch zoom touch events
        case MotionEvent.ACTION_POINTER_DOWN:
        {
            // when the second finger touches, compute the distance
            // between the two fingers
            startDistance = spacing(event);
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
                // Each move starts again from savedMatrix and applies the total offset from
                // startPoint, so offsets do not accumulate across events.
                matrix.set(savedMatrix);

                // Panning logic
                matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
            } else if (touchMode == ZOOM)
            {
                float distance = spacing(event);
                if (distance > 10f)
                {
                    matrix.set(savedMatrix);
                    // Ratio to the distance at the second-finger press: going from 100 to 150
                    // pixels gives 1.5x about midPoint. Distances of 10 pixels or less are
                    // ignored.
                    float scale = (distance / startDistance);
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
            }
            break;
        }
        }

        // Perform the transformation
        touchedView.setImageMatrix(matrix);
        // Consumes every event so later MOVE and UP events keep arriving here.
        return true;
    }
}
