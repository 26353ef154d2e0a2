package com.elravia.android.fieldguide.uicommon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.DatabaseHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Full-screen viewer that steps through a page's images with previous and next buttons and shows
 * each image's HTML caption. Panning and pinch zoom work as in the other image views, without
 * double-tap zoom.
 */
public class ItemViewImage extends BaseActivity implements View.OnTouchListener
{

    private ImageView imageView;
    private TextView captionView;

    /**
     * Directory of the mounted OBB file as saved in preferences.
     */
    private CharSequence mountedObbPath;

    /**
     * Parallel to captions: the same index picks an image name and its caption.
     */
    ArrayList imageNames; // Images for a page

    private ArrayList captions;

    /**
     * Index into imageNames and captions. It is unboxed wherever used, so it must be set before an
     * image is shown.
     */
    Integer imagePosition; // Selected image from images for a page
    private ImageButton previousButton;
    private ImageButton nextButton;
    Intent intent;
    private Context appContext;

    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    // variables for panning and zooming
    private PointF startPoint = new PointF(); // start point of touch
    private PointF midPoint = new PointF(); // midpoint for scaling points
    /*
     * We need to know the initial distance (x and y) between the 2 finger
     * pointers.
     */
    private float startDistance = 1f; // distance between fingers

    // various states of touch
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private int touchMode = NONE;
    private Bitmap bitmap = null;

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    private void refreshImage()
    {

        // Buttons are updated first, so their visibility matches imagePosition before the image
        // loads.
        updateNavButtons();
        // Fresh identity matrix because fitImage scales and translates on top of the current one.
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
     * Probes by opening and closing the asset. Any IOException, FileNotFoundException included,
     * gives false and logs a warning under the "IOUtilities" tag.
     */
    public static boolean assetExists(Context context, String filename)
    {
        boolean exists = false;
        try
        {
            InputStream in = context.getAssets().open(filename);
            in.close();
            exists = true;
        } catch (FileNotFoundException e)
        {
            Log.w("IOUtilities", "asset exists failed: " + e.toString());
            exists = false;
        } catch (IOException e)
        {
            Log.w("IOUtilities", "asset exists failed: " + e.toString());
            exists = false;
        }

        return exists;
    }

    /**
     * Vertical offset for the screen density
     */
    private int getDensityOffset()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int offset = 0;
        // Only 120, 160 and 240 dpi get a height reduction. Other densities get 0.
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
            bitmap = loadImage();
            // The caption shares imagePosition with the image. It is parsed as HTML, and
            // LinkMovementMethod makes links in it tappable.
            String caption = (String) captions.get(imagePosition);
            captionView.setText(Html.fromHtml(caption));
            captionView.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (IOException e)
        {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap == null)
        {
            // Nothing could be read or decoded, so there is no image to fit or show.
            return null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float displayDensity = metrics.density;

        int screenWidth = DisplayHelper.getScreenWidth(appContext);

        // Reserves a further 50 pixels of height beyond the density offset.
        int screenHeight = DisplayHelper.getScreenHeight(appContext) - getDensityOffset() - 50;

        float scaleFactor;
        if (((float) screenHeight / bitmap.getHeight()) >= ((float) screenWidth / bitmap.getWidth()))
        {
            // For example, a bitmap height of 1000 onto a screen height of 750 gives 0.75.
            scaleFactor = (float) screenWidth / bitmap.getWidth();
        } else
        {
            scaleFactor = (float) screenHeight / bitmap.getHeight();
        }

        float densityFactor = 1 * displayDensity;
        // The matrix scale also includes the density: 0.75 at density 2 gives 1.5.
        float finalScaleFactor = scaleFactor * densityFactor;
        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        // The fit scales about the top-left corner, wherever the last pinch was.
        matrix.postScale(finalScaleFactor, finalScaleFactor);
        imageView.setImageMatrix(matrix);

        // Leftover space is measured with scaleFactor alone.
        float newLeftHeightPixels = (screenHeight - (scaleFactor * bitmap.getHeight()));
        float newLeftWidthPixels = (screenWidth - (scaleFactor * bitmap.getWidth()));

        savedMatrix.set(matrix);
        matrix.set(savedMatrix);
        // Shifts by half the leftover on each axis, divided by density: 400 leftover width at
        // density 2 moves 100.
        matrix.postTranslate((newLeftWidthPixels / 2) / displayDensity, (newLeftHeightPixels / 2) / displayDensity);
        imageView.setImageMatrix(matrix);

        return bitmap;
    }

    /**
     * Load the selected image from the assets (as .jpg or .png) or from the mounted OBB path
     */
    @SuppressLint("DefaultLocale")
    private Bitmap loadImage() throws IOException
    {
        // The stored name is prefixed with DatabaseHelper.IMAGES_FOLDER, and the whole path is
        // lowercased with the default locale.
        final String storedName = (String) imageNames.get(imagePosition);
        final String imageName = (DatabaseHelper.IMAGES_FOLDER + "/" + storedName).toLowerCase();

        InputStream is;
        // Lookup order: the asset as named, then the same asset with ".jpg" replaced by ".png",
        // then the same relative path under mountedObbPath.
        if (assetExists(appContext, imageName))
        {
            is = this.getAssets().open(imageName);
        } else if (assetExists(appContext, imageName.replace(".jpg", ".png")))
        {
            is = this.getAssets().open(imageName.replace(".jpg", ".png"));
        } else if ((mountedObbPath != null) && (mountedObbPath != "") && new File(mountedObbPath + "/" + imageName).exists())
        {
            is = new BufferedInputStream(new FileInputStream(mountedObbPath + "/" + imageName));
        } else if ((mountedObbPath != null) && (mountedObbPath != ""))
        {
            is = new BufferedInputStream(new FileInputStream(mountedObbPath + "/" + imageName.replace(".jpg", ".png")));
        } else
        {
            is = null;
        }

        // decodeStream returns null for data it cannot decode.
        Bitmap decoded = BitmapFactory.decodeStream(is);
        if (is != null)
        {
            is.close();
        }
        return decoded;
    }

    private void updateNavButtons()
    {
        // With no ImageArray extra, the buttons keep their layout visibility.
        if (imageNames != null)
        {
            int imageCount = imageNames.size();
            // Next shows only before the last image and previous only after the first. INVISIBLE
            // keeps their space in the layout. For example, 3 images at position 2: previous
            // visible, next hidden.
            if ((imagePosition) < (imageCount - 1))
            {
                nextButton.setVisibility(View.VISIBLE);
            } else
            {
                nextButton.setVisibility(View.INVISIBLE);
            }
            if ((imagePosition) > 0)
            {
                previousButton.setVisibility(View.VISIBLE);
            } else
            {
                previousButton.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Both listeners are created with the activity instance, once per activity.
     */
    private View.OnClickListener previousListener = new PreviousImageListener(ItemViewImage.this);
    private View.OnClickListener nextListener = new NextImageListener(ItemViewImage.this);

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        refreshImage();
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

        appContext = getApplicationContext();

        // Setup preferences
        SharedPreferences settings = getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE);
        // Falls back to "" when no OBB path has been saved.
        mountedObbPath = settings.getString("MOUNTEDOBBPATH", "");

        // Setup navigation buttons.
        previousButton = (ImageButton) findViewById(R.id.view_button_previous1);
        previousButton.setOnClickListener(this.previousListener);

        nextButton = (ImageButton) findViewById(R.id.view_button_next1);
        nextButton.setOnClickListener(this.nextListener);

        // Larger button images are used only when both screen dimensions exceed 730.
        if ((DisplayHelper.getScreenWidth(appContext) > 730) && (DisplayHelper.getScreenHeight(appContext) > 730))
        {
            // Increasing the nav buttons for large screens.
            this.previousButton.setImageResource(R.drawable.left_button_large);
            this.nextButton.setImageResource(R.drawable.right_button_large);
        }

        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            // Each extra is read only when present; a missing one leaves its field unchanged.
            if (extras.get("ImageArray") != null)
            {
                this.imageNames = (ArrayList) extras.get("ImageArray");
            }
            if (extras.get("CaptionArray") != null)
            {
                this.captions = (ArrayList) extras.get("CaptionArray");
            }
            if (extras.get("ImagePosition") != null)
            {
                this.imagePosition = extras.getInt("ImagePosition");
            }
        }

        this.imageView = (ImageView) findViewById(R.id.flora_flower_image); // get
        // the
        // imageview
        this.captionView = (TextView) findViewById(R.id.flora_flower_caption); // get
        // the
        // imageTextView
        this.imageView.setOnTouchListener(this);

        intent = getIntent();

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Releases the pixel memory, and the view lets go of it first; onResume loads the image
        // again through refreshImage.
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

        refreshImage();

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
            break;
        }

        // if a finger is up, then reset touch mode
        case MotionEvent.ACTION_UP:
            touchMode = NONE;
            break;
        // Lifting any one finger ends the gesture. Dragging resumes only on a new ACTION_DOWN.
        case MotionEvent.ACTION_POINTER_UP:
            touchMode = NONE;
            break;

        // pinch zoom touch events
        case MotionEvent.ACTION_POINTER_DOWN:
        {
            // when the second finger touches, compute the distance
            // between the two fingers
            startDistance = spacing(event);
            // Only a spread above 10 pixels enters ZOOM, which keeps the later division by
            // startDistance away from near zero.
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
                // Restarting from savedMatrix with the total offset from startPoint keeps moves
                // from accumulating.
                matrix.set(savedMatrix);

                // Panning logic
                matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
            } else if (touchMode == ZOOM)
            {
                float distance = spacing(event);
                if (distance > 10f)
                {
                    matrix.set(savedMatrix);
                    // Going from 100 to 150 pixels between the fingers gives 1.5x about midPoint.
                    float scale = (distance / startDistance);
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
            }
            break;
        }
        }

        // Perform the transformation
        touchedView.setImageMatrix(matrix);
        // Consumes the event so later MOVE and UP events are delivered here.
        return true;
    }
}
