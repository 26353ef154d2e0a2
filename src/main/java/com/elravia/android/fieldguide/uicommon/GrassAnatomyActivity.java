/*
 * Shows one large anatomy image that can be dragged, pinched and double-tapped to zoom. fitImage
 * and the touch handler share two matrices. At the start of a gesture, currentMatrix is copied to
 * savedMatrix, and each move rebuilds currentMatrix from that copy, so moves do not add up on top
 * of each other. The bitmap is decoded and fitted in onResume and again on a configuration change,
 * and it is recycled in onPause.
 */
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

public class GrassAnatomyActivity extends BaseActivity implements
		View.OnTouchListener
{
	private Matrix currentMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();

	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	/**
	 * The finger spacing when a pinch starts. The pinch scale is the current spacing divided by
	 * this value.
	 */
	private float oldDistance = 1f;
	private long lastClickTime = 0;
	/**
	 * The double-tap factor, which alternates between 2 and 0.5. It starts at 1, so the first
	 * double-tap zooms in.
	 */
	private float scale = 1;

	/**
	 * 0 means no gesture, 1 means a one-finger drag, and 2 means a pinch.
	 */
	private int touchMode = 0;

	private Bitmap bitmap = null;
	private ImageView imageView;

	/**
	 * The distance between the first two pointers, so the event must carry at least two. Points
	 * (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent event)
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@SuppressWarnings("deprecation")
	private void fitImage()
	{
		// A refit after a configuration change lets go of the bitmap it replaces.
		if (bitmap != null)
			bitmap.recycle();
		bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
				R.drawable.glossary3);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		float densityOfDevice = metrics.density;

		Context context = getApplicationContext();

		int widthPixels = DisplayHelper.getScreenWidth(context);
		int heightPixels = DisplayHelper.getScreenHeight(context);

		// the smaller ratio fits the whole image on the screen
		float baseZoom;
		// For example, a 1080x1920 screen and an 800x600 bitmap give 1920/600 = 3.2 and 1080/800 =
		// 1.35; since 3.2 >= 1.35, the image fits the width at 1.35.
		if ((float) heightPixels / bitmap.getHeight() >= (float) widthPixels / bitmap.getWidth())
			baseZoom = (float) widthPixels / bitmap.getWidth();
		else
			baseZoom = (float) heightPixels / bitmap.getHeight();
		// The fit scale is multiplied by the screen density for the matrix, and the centering
		// offsets below are divided by it.
		float densityZoom = baseZoom * densityOfDevice;

		// savedMatrix now holds the matrix from before this step. Copying it back leaves
		// currentMatrix unchanged.
		savedMatrix.set(currentMatrix);
		currentMatrix.set(savedMatrix);
		// The fit scales about the top-left corner, wherever the last pinch was.
		currentMatrix.postScale(densityZoom, densityZoom);

		imageView.setImageMatrix(currentMatrix);

		// Centres the fitted image. In the 1080x1920 example, the width fills the screen, so dx is
		// 0, and dy is (1920 - 810) / 2 = 555, which becomes 185 at density 3. Portrait then sets
		// dy to 0, which keeps the image at the top.
		float dx = (widthPixels - baseZoom * bitmap.getWidth()) / 2.0f;
		float dy = (heightPixels - baseZoom * bitmap.getHeight()) / 2.0f;
		dx = dx / densityOfDevice;
		dy = dy / densityOfDevice;

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			dy = 0;
		}
		savedMatrix.set(currentMatrix);
		currentMatrix.set(savedMatrix);
		currentMatrix.postTranslate(dx, dy);

		imageView.setImageMatrix(currentMatrix);

		@SuppressWarnings("ucd")
		BitmapDrawable drawable = new BitmapDrawable(bitmap);

		imageView.setImageDrawable(drawable);
	}

	/**
	 * The pinch scales about the point halfway between the two fingers.
	 */
	private void midPoint(PointF point, MotionEvent event)
	{
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Shared by every instance and holding the last value handed out. It starts at 0.
	 */
	private static final AtomicLong lastTimestamp = new AtomicLong();

	// strictly increasing timestamp, safe across threads
	private static long nextTimestamp()
	{
		long now = System.currentTimeMillis();
		while (true)
		{
			// If the clock has not moved past the last value, the next value is last + 1: a last
			// value of 1000 and a clock of 1000 give 1001. If another thread changes the value
			// first, compareAndSet fails and the loop tries again.
			long lastTime = lastTimestamp.get();
			if (lastTime >= now)
				now = lastTime + 1;
			if (lastTimestamp.compareAndSet(lastTime, now))
			{
				return now;
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Starts from an identity matrix, so the pan and zoom from before the change do not stay
		// on top of the new fit.
		currentMatrix = new Matrix();

		fitImage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayHelper.applyTheme(this);
		setContentView(R.layout.map_view_image);
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Expects onResume to have decoded the bitmap. fitImage decodes it again on the next
		// resume.
		bitmap.recycle();
		bitmap = null;
		imageView.setImageDrawable(null);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The view is looked up here, before fitImage needs it. onPause uses it too.
		imageView = (ImageView) findViewById(R.id.map_image);

		imageView.setOnTouchListener(this);

		currentMatrix = new Matrix();
		fitImage();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		ImageView view = (ImageView) v;

		// The mask strips the pointer index bits, so secondary finger down and up events match
		// their cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN: // touch down
			savedMatrix.set(currentMatrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = 1;

			// check for double tap
			if (lastClickTime > 0 && nextTimestamp() - lastClickTime < 375)
			{
				currentMatrix.set(savedMatrix);
				if (scale == 2)
				{
					scale = 0.5f;
				}
				else
				{
					scale = 2f;
				}
				currentMatrix.postScale(scale, scale, startPoint.x, startPoint.y);
			}
			lastClickTime = nextTimestamp();

			break;
		case MotionEvent.ACTION_POINTER_UP: // secondary touch up
		case MotionEvent.ACTION_UP: // touch up
			// Lifting any finger ends the gesture. A finger that stays down does not drag until
			// the next touch-down.
			touchMode = 0;
			break;
		case MotionEvent.ACTION_POINTER_DOWN: // secondary touch down
			oldDistance = spacing(event);
			// A pinch starts only if the fingers are more than 10 pixels apart. Otherwise the mode
			// stays as the touch-down set it.
			if (oldDistance > 10f)
			{
				savedMatrix.set(currentMatrix);
				midPoint(midPoint, event);
				touchMode = 2;
			}
			break;
		case MotionEvent.ACTION_MOVE: // touch move
			if (touchMode == 1)
			{ // drag / scroll
				// Applies the total offset from the touch-down point to the matrix saved at the
				// start, instead of adding up offsets from each move.
				currentMatrix.set(savedMatrix);
				currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
			}
			else if (touchMode == 2)
			{ // pinch
				float newDist = spacing(event);
				if (newDist > 10f)
				{
					currentMatrix.set(savedMatrix);
					// This local hides the double-tap field. Fingers that started 100 pixels apart
					// and are now 150 apart give 1.5 about the midpoint.
					float scale = newDist / oldDistance;
					currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}

		// The matrix is applied after every event. Returning true consumes every touch, so the
		// view sees the whole gesture.
		view.setImageMatrix(currentMatrix);

		return true;
	}

}
