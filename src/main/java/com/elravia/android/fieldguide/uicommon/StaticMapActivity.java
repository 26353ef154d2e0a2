/*
 * Shows a bundled map image and lets the user drag it with one finger and zoom it with two, by
 * editing a Matrix applied to the ImageView. On each resume or configuration change the matrix is
 * reset, and fitMapToScreen decodes the bitmap, scales it to fit the window and centers it.
 * onPause recycles that bitmap, so it exists only between resume and pause. During a gesture,
 * savedMatrix holds the state at its start, and every move rebuilds matrix from it.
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

public class StaticMapActivity extends BaseActivity implements
		View.OnTouchListener {

	private ImageView imageView;
	/**
	 * Current transform on the view; onTouch applies it after every event.
	 */
	Matrix matrix = new Matrix();
	/**
	 * Snapshot taken when a drag or pinch begins, so each move is measured from the gesture's
	 * start instead of piling onto the last move.
	 */
	Matrix savedMatrix = new Matrix();
	
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	/**
	 * Finger spacing when the pinch began; the zoom factor is the current spacing divided by this.
	 */
	float oldDistance = 1.0f;
	int touchMode = 0;  // 0: None, 1: Drag, 2: Zoom

	Bitmap mapBitmap = null;
	String mapTitle = "";

	/**
	 * Distance between the first two pointers, for example (0,0) and (30,40) give 50; at least two
	 * pointers must be down.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	private void fitMapToScreen() {
		// A refit after a configuration change lets go of the bitmap it replaces.
		if (mapBitmap != null)
			mapBitmap.recycle();
		mapBitmap = BitmapFactory.decodeResource(this.getApplicationContext()
				.getResources(), R.drawable.map);

		float scale;
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
		float density = metrics.density;

		Context context = getApplicationContext();
		int windowWidth = DisplayHelper.getScreenWidth(context);
		int windowHeight = DisplayHelper.getScreenHeight(context);
		int mapWidth = mapBitmap.getWidth();
		int mapHeight = mapBitmap.getHeight();
		
		// The smaller ratio is chosen so the whole map fits: a 1080x1920 window and a 1000x1000
		// map give 1.08 and 1.92, so the scale is 1.08.
		float widthRatio = windowWidth / (float) mapWidth;
		float heightRatio = windowHeight / (float) mapHeight;
		if (heightRatio >= widthRatio)
			scale = windowWidth / (float) mapWidth;
		else
			scale = windowHeight / (float) mapHeight;

		// The applied scale is also multiplied by the screen density.
		float densityScale = scale * density;

		// Copies matrix into savedMatrix and back, which leaves both holding the current
		// transform.
		savedMatrix.set(matrix);
		matrix.set(savedMatrix);
		// The fit scales about the top-left corner, wherever the last pinch was.
		matrix.postScale(densityScale, densityScale);
		imageView.setImageMatrix(matrix);

		// center the map
		float verticalDiff = windowHeight - mapHeight * scale;
		// Offsets are divided by density; in the example, x is (1080 - 1080) / 2 = 0, and the
		// vertical gap of 840 gives y = 420 / density outside portrait.
		float xTranslation = (windowWidth - mapWidth * scale) / 2.0f / density;
		float yTranslation;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			yTranslation = 0;
		else
			yTranslation = verticalDiff / 2.0f / density;

		savedMatrix.set(matrix);
		matrix.set(savedMatrix);
		matrix.postTranslate(xTranslation, yTranslation);
		imageView.setImageMatrix(matrix);

		BitmapDrawable d = new BitmapDrawable(mapBitmap);
		imageView.setImageDrawable(d);
	}
	
	/** Calculate the mid point of the first two fingers */
	private void calculateMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Starting from an identity matrix keeps the fit from multiplying onto the previous zoom,
		// since postScale compounds.
		matrix = new Matrix();
		fitMapToScreen();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayHelper.applyTheme(this);
		
		this.setContentView(R.layout.map_view_image);

		imageView = (ImageView) findViewById(R.id.map_image);
		imageView.setOnTouchListener(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume runs before every onPause, so fitMapToScreen has set mapBitmap; clearing the
		// drawable afterwards removes the view's reference to the recycled bitmap.
		mapBitmap.recycle();
		mapBitmap = null;
		imageView.setImageDrawable(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh matrix before refitting keeps the fit scale from stacking on the transform left
		// from before the pause.
		matrix = new Matrix();
		fitMapToScreen();
	}

	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		// ACTION_MASK strips the pointer index bits, so second-finger down and up events match
		// their cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// Down
		case MotionEvent.ACTION_DOWN:		
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = 1;
			break;
			
		// Multi-touch	
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = spacing(event);
			// A pinch starts only when the fingers are more than 10 px apart, which keeps later
			// divisions by oldDistance away from tiny values.
			if (oldDistance > 10f) {
				savedMatrix.set(matrix);
				calculateMidPoint(midPoint, event);
				touchMode = 2;
			}
			break;
		case MotionEvent.ACTION_UP:
		// last finger is up
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger, even one of two, ends the gesture until the next down event.
			touchMode = 0;
			break;
			// Either zooming or dragging as long as touchMode != 0
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				// The offset is the total movement since the down event, applied to the snapshot;
				// a move from (100,100) to (160,90) translates by (60,-10).
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - startPoint.x, event.getY()
						- startPoint.y);
			} else if (touchMode == 2) {
				float newDist = spacing(event);
				if (newDist > 10) {
					matrix.set(savedMatrix);
					// Fingers 100 px apart at the start and 150 now give a scale of 1.5 about the
					// midpoint taken when the pinch began.
					float scale = newDist / oldDistance;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}

		view.setImageMatrix(matrix);
		// Returning true consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}

}
