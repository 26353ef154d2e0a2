/*
 * Shows one species' profile page: names, family, photo credits, up to six photos with captions
 * and an optional range-map legend. The hosting activity supplies the species id and list
 * position, and onResume or setUserVisibleHint(true) calls loadSpecies. loadSpecies finds the
 * views and fills the text from a species row, then loadImages reads the image rows, decodes each
 * file from the assets or a mounted folder and fills the numbered views in row order. imagePaths
 * and imageCaptions are rebuilt on each load as parallel lists whose index equals the image_path
 * tag set on each image view. onPause clears every image and caption again.
 */
package com.elravia.android.fieldguide.uicommon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;
import com.elravia.android.fieldguide.database.DatabaseHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FragmentItemImages extends Fragment {

	/**
	 * Set in onAttach; every view lookup, preference read and database adapter goes through it, so
	 * most methods assume attachment has happened.
	 */
	Activity activity;
	/**
	 * The attached activity cast to ImageChangeListener; onAttach throws if the cast fails.
	 */
	ImageChangeListener listener;

	/**
	 * Null until an id arrives from the intent, setSelection or the profile activity; loadSpecies
	 * does nothing while it is null.
	 */
	Long speciesId;
	Integer position;

	private View rootView;
	private ImageButton previousButton;
	private ImageButton nextButton;

	private TextView commonNameText;
	private TextView scientificNameText;
	private TextView familyText;
	private TextView photoCreditsText;

	private int commonNameTextSize;
	private int scientificNameTextSize;
	private int familyTextSize;

	private ImageView flowerImage1;
	private ImageView flowerImage2;
	private ImageView flowerImage3;
	private ImageView flowerImage4;
	private ImageView flowerImage5;
	private ImageView flowerImage6;
	private ImageView rangeMapImage;

	private TextView captionView1;
	private TextView captionView2;
	private TextView captionView3;
	private TextView captionView4;
	private TextView captionView5;
	private TextView captionView6;

	/**
	 * Species ids from the intent's "IntArray" extra; when null the navigation buttons are left as
	 * they are.
	 */
	ArrayList speciesIds;
	/**
	 * Rebuilt by loadImages and addRangeMapLegend as parallel lists: entry i is the lowercased
	 * path of the image whose view has image_path tag i.
	 */
	ArrayList imagePaths;
	ArrayList imageCaptions;

	/**
	 * Both adapters are open only while a load runs and are set back to null afterwards.
	 */
	private FieldGuideOrganismDbAdapter speciesDb;
	private FieldGuideOrganismDbAdapter imageDb;

	private ToggleButton favoriteButton;
	private String favorites;
	/**
	 * Read from preferences with a default of true on each view creation.
	 */
	private boolean firstFavorite;

	/**
	 * Folder from the "MOUNTEDOBBPATH" preference, searched by loadImage after the assets; the
	 * default is empty.
	 */
	private CharSequence mountedObbPath;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A retained fragment can be asked for its view again; the old root is detached from its
		// previous parent first, because a view cannot be added to a second parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		// On an InflateException rootView keeps the earlier view, which may still be null on a
		// first call.
		try {
			rootView = inflater.inflate(R.layout.fragment_images, container,
					false);
		} catch (InflateException e) {
			// the previously inflated view is returned
		}
		SharedPreferences prefs = activity.getSharedPreferences(
				"FloraAppPrefs", 0);
		firstFavorite = prefs.getBoolean("is_first_favorite", true);

		return rootView;
	}
	
	/**
	 * One listener instance per role is built at field initialisation with this fragment; the same
	 * imageListener is attached to all seven image views, which carry their index as the
	 * image_path tag.
	 */
	private View.OnClickListener previousListener = new PreviousImageClickListener(this);

	private View.OnClickListener nextListener = new NextImageClickListener(this);

	private View.OnClickListener familyListener = new ImagesFamilyClickListener(this);

	private View.OnClickListener imageListener = new ImageThumbnailClickListener(this);

	private void applyTextSizes() {
		// Larger sizes apply only when both screen dimensions are at least 730; an 800 by 1280
		// screen gets 20, 20 and 18, a 480 by 800 screen gets 18, 18 and 16.
		if (DisplayHelper.getScreenWidth(activity.getApplicationContext()) >= 730
				&& DisplayHelper.getScreenHeight(activity.getApplicationContext()) >= 730) {
			commonNameTextSize = 20;
			scientificNameTextSize = 20;
			familyTextSize = 18;
		} else {
			commonNameTextSize = 18;
			scientificNameTextSize = 18;
			familyTextSize = 16;
		}

		commonNameText.setTextSize(commonNameTextSize);
		scientificNameText.setTextSize(scientificNameTextSize);
		familyText.setTextSize(familyTextSize);
	}

	/**
	 * The lint suppression covers the default-locale toLowerCase call below.
	 */
	@SuppressLint("DefaultLocale")
	private Bitmap loadImage(String path) throws IOException {
		InputStream in = null;
		// The whole path, folder included, is lowercased, so asset and file names must be stored
		// in lower case.
		String imagePath = (DatabaseHelper.IMAGES_FOLDER + "/" + path).toLowerCase();
		// Sources are tried in order: the asset as named, the asset with ".jpg" replaced by
		// ".png", the file under the mounted folder, then that file as ".png" without an existence
		// check, so a missing last file throws FileNotFoundException out to the caller.
		if (assetExists(activity.getApplicationContext(),
				imagePath)) {
			in = activity.getAssets().open(imagePath);
		} else if (assetExists(activity.getApplicationContext(),
				imagePath.replace(".jpg", ".png"))) {
			in = activity.getAssets().open(
					imagePath.replace(".jpg", ".png"));

		} else if (mountedObbPath != null && mountedObbPath != ""
				&& new File(mountedObbPath + "/" + imagePath).exists()) {
			// load with mounted obb
			in = new BufferedInputStream(new FileInputStream(mountedObbPath
					+ "/" + imagePath));
		} else if (mountedObbPath != null && mountedObbPath != "") {
			in = new BufferedInputStream(new FileInputStream(mountedObbPath
					+ "/" + imagePath.replace(".jpg", ".png")));
		}
		// With no mounted folder and no matching asset, the stream stays null and is passed to the
		// decoder as it is.
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		if (in != null)
			in.close();
		return bitmap;
	}

	private void setCommonName(Cursor species) {
		commonNameText.setText(species.getString(species
				.getColumnIndexOrThrow("CommonName")));
	}

	/**
	 * The caption is rendered as HTML only when its image decoded; for a failed image the caption
	 * view gets empty text, which also keeps addRangeMapLegend from matching it.
	 */
	private void setCaption(TextView captionText, String caption,
			Bitmap imageBitmap, String path) {
		String captionWith = null;
		if (imageBitmap != null) {
			captionWith = caption;
			captionText.setText(Html.fromHtml(captionWith));
		} else {
			captionText.setText("");
		}
	}

	private void setScientificName(Cursor species) {
		// Wraps the name in italics and closes the italics around each qualifier word, so "Poa
		// annua subspecies alpina" becomes "<i>Poa annua </i>subspecies<i> alpina</i>" with only
		// the qualifier upright.
		String scientificName = "<i>";
		scientificName += species.getString(
				species.getColumnIndexOrThrow("ScientificName"))
				.replace("(Synonym:", "</i>(Synonym:<i>")
				.replace("Synonyms:", "</i>Synonyms:<i>")
				.replace("(synonym:", "</i>(synonym:<i>")
				.replace("synonyms:", "</i>synonyms:<i>")
				.replace("variety", "</i>variety<i>")
				.replace("subspecies", "</i>subspecies<i>")
				.replace("spp", "</i>spp<i>");
		scientificName += "</i>";
		scientificNameText.setText(Html.fromHtml(scientificName));
	}

	/**
	 * Any IOException while opening, including a missing file, is logged and reported as false;
	 * the stream is closed right away because only its existence matters.
	 */
	public static boolean assetExists(Context context, String filePath) {
		boolean canRead = false;
		try {
			context.getAssets().open(filePath).close();
			canRead = true;
		} catch (FileNotFoundException e) {
			Log.w("IOUtilities", "assetExists failed: " + e.toString());
		} catch (IOException e) {
			Log.w("IOUtilities", "assetExists failed: " + e.toString());
		}
		return canRead;
	}

	private void setFamily(Cursor species) {
		String familyName = species.getString(species
				.getColumnIndexOrThrow("FamilyName"));
		String commonFamilyName = species
				.getString(species
						.getColumnIndexOrThrow("CommonFamilyName"));
		// Builds text such as "Rosaceae (Rose Family)" and underlines all of it so the blue text
		// looks like a link.
		String familyTextString = familyName + " (" + commonFamilyName
				+ " Family)";

		SpannableString underlinedFamilyName = new SpannableString(
				familyTextString);
		underlinedFamilyName.setSpan(new UnderlineSpan(), 0,
				familyTextString.length(), 0);

		familyText.setTextColor(getResources().getColor(R.color.blue));
		familyText.setText(underlinedFamilyName);
		// The tag holds only the scientific family name, without the common-name suffix.
		familyText.setTag(familyName);
		familyText.setMovementMethod(LinkMovementMethod.getInstance());
		familyText.setOnClickListener(familyListener);
	}

	/*
	 * Loads the species' images and captions into the image views.
	 */
	private void loadImages(Cursor species) {
		Cursor imagePathCursor = null;
		try {
		imageDb = new FieldGuideOrganismDbAdapter(activity);
		imageDb.open();
		// The cursor is opened here and closed only in the finally block below.
		imagePathCursor = imageDb.fetchImages(speciesId);
		
		// Let the activity manage the cursor while the images load.
		activity.startManagingCursor(imagePathCursor);
		
		// Clear all images and hide the image views before loading new ones.
		flowerImage1.setImageBitmap(null);
		flowerImage1.setVisibility(View.GONE);
		flowerImage2.setImageBitmap(null);
		flowerImage2.setVisibility(View.GONE);
		flowerImage3.setImageBitmap(null);
		flowerImage3.setVisibility(View.GONE);
		flowerImage4.setImageBitmap(null);
		flowerImage4.setVisibility(View.GONE);
		flowerImage5.setImageBitmap(null);
		flowerImage5.setVisibility(View.GONE);
		flowerImage6.setImageBitmap(null);
		flowerImage6.setVisibility(View.GONE);
		rangeMapImage.setImageBitmap(null);
		rangeMapImage.setVisibility(View.GONE);
		
		// Also clear and set caption texts to invisible
		captionView1.setText(null);
		captionView2.setText(null);
		captionView3.setText(null);
		captionView4.setText(null);
		captionView5.setText(null);
		captionView6.setText(null);
		
		captionView1.setVisibility(View.GONE);
		captionView2.setVisibility(View.GONE);
		captionView3.setVisibility(View.GONE);
		captionView4.setVisibility(View.GONE);
		captionView5.setVisibility(View.GONE);
		captionView6.setVisibility(View.GONE);

		// A size set for the species shown before goes back to the layout's wrap_content.
		for (ImageView image : new ImageView[] { flowerImage1, flowerImage2, flowerImage3,
				flowerImage4, flowerImage5, flowerImage6, rangeMapImage }) {
			image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		Bitmap imageBitmap = null;

		// Folder prefix for every image file of this species, taken from the species row rather
		// than the image rows.
		String path = species.getString(species
				.getColumnIndexOrThrow("Path"));

		imagePaths = new ArrayList();
		imageCaptions = new ArrayList();
		
		// load images from database into image views
		for (int i = 0; i < imagePathCursor.getCount(); i++) {
			final String imageName = imagePathCursor
					.getString(imagePathCursor
							.getColumnIndexOrThrow("ImageName"));
			final String caption = imagePathCursor.getString(imagePathCursor
					.getColumnIndexOrThrow("Caption"));

			// A row with Path " Abies " and ImageName "Img1" gives "Abies/Img1.jpg", which
			// loadImage then lowercases and prefixes with the images folder.
			final String fileName = path.trim() + "/" + imageName + ".jpg";
			// An unreadable file leaves this slot with a null bitmap instead of stopping the loop;
			// the slot's view is still shown, but with no picture and an empty caption.
			try {
				imageBitmap = loadImage(fileName);
			} catch (IOException e3) {
				e3.printStackTrace();
				imageBitmap = null;
			}
			int height = imageBitmap != null ? imageBitmap.getHeight() : 0;
			int width = imageBitmap != null ? imageBitmap.getWidth() : 0;
			int screenWidth = this.activity.getResources()
					.getDisplayMetrics().widthPixels;
			// The flag is true when the doubled larger side still fits the screen width: a 300 by
			// 200 bitmap on a 720-pixel screen gives 600 / 720 = 0.83, so its view is set to 600
			// by 400; a 400 by 300 bitmap gives 800 / 720 = 1.11 and keeps wrap_content.
			float compare = (float) Math.max(2 * width, 2 * height) / screenWidth;
			boolean tooWide = imageBitmap != null && (compare < 1);

			// Paths and captions are recorded for every row, including rows past the sixth, which
			// get no view.
			imagePaths.add(i, fileName.toLowerCase());
			imageCaptions.add(i, caption);


			// Row i fills the view numbered i + 1 and tags it with i, its index in imagePaths and
			// imageCaptions.
			if (i == 0) {				
				flowerImage1.setImageBitmap(imageBitmap);
				flowerImage1.setTag(R.string.image_path, i);
				flowerImage1.setVisibility(View.VISIBLE);
				setCaption(captionView1, caption, imageBitmap, imageName);
				captionView1.setVisibility(View.VISIBLE);
				captionView1.setMovementMethod(LinkMovementMethod.getInstance());
				if (tooWide) {
					flowerImage1.getLayoutParams().width = 2 * width;
					flowerImage1.getLayoutParams().height = 2 * height;
				}
			}
			if (i == 1) {
				flowerImage2.setImageBitmap(imageBitmap);
				flowerImage2.setTag(R.string.image_path, i);
				flowerImage2.setVisibility(View.VISIBLE);
				setCaption(captionView2, caption, imageBitmap, imageName);
				captionView2.setVisibility(View.VISIBLE);
				captionView2.setMovementMethod(LinkMovementMethod.getInstance());
				if (tooWide) {
					flowerImage2.getLayoutParams().width = 2 * width;
					flowerImage2.getLayoutParams().height = 2 * height;
				}

			}
			if (i == 2) {
				flowerImage3.setImageBitmap(imageBitmap);
				flowerImage3.setTag(R.string.image_path, i);
				flowerImage3.setVisibility(View.VISIBLE);
				setCaption(captionView3, caption, imageBitmap, imageName);
				captionView3.setVisibility(View.VISIBLE);
				captionView3.setMovementMethod(LinkMovementMethod.getInstance());
				if (tooWide) {
					flowerImage3.getLayoutParams().width = 2 * width;
					flowerImage3.getLayoutParams().height = 2 * height;
				}
			}
			if (i == 3) {				
				flowerImage4.setImageBitmap(imageBitmap);
				flowerImage4.setTag(R.string.image_path, i);
				flowerImage4.setVisibility(View.VISIBLE);
				setCaption(captionView4, caption, imageBitmap, imageName);
				captionView4.setVisibility(View.VISIBLE);
				captionView4.setMovementMethod(LinkMovementMethod.getInstance());
				if (tooWide) {
					flowerImage4.getLayoutParams().width = 2 * width;
					flowerImage4.getLayoutParams().height = 2 * height;
				}
			}
			if (i == 4) {				
				flowerImage5.setImageBitmap(imageBitmap);
				flowerImage5.setTag(R.string.image_path, i);
				flowerImage5.setVisibility(View.VISIBLE);
				setCaption(captionView5, caption, imageBitmap, imageName);
				captionView5.setVisibility(View.VISIBLE);
				captionView5.setMovementMethod(LinkMovementMethod.getInstance());
				if (tooWide) {
					flowerImage5.getLayoutParams().width = 2 * width;
					flowerImage5.getLayoutParams().height = 2 * height;
				}
			}
			if (i == 5) {				
				flowerImage6.setImageBitmap(imageBitmap);
				flowerImage6.setTag(R.string.image_path, i);
				flowerImage6.setVisibility(View.VISIBLE);
				setCaption(captionView6, caption, imageBitmap, imageName);
				captionView6.setVisibility(View.VISIBLE);
				captionView6.setMovementMethod(LinkMovementMethod.getInstance());
				if (tooWide) {
					flowerImage6.getLayoutParams().width = 2 * width;
					flowerImage6.getLayoutParams().height = 2 * height;
				}
			}
			imagePathCursor.moveToNext();
		}
		// Called after the loop, while the cursor is still open, because it needs the row count.
		addRangeMapLegend(imagePathCursor);
		} catch (Exception e) {
			// loading stops at the first failure
		} finally {
			// This runs whether loading finished or stopped early, so the image database is always
			// closed and the cursor released and closed.
			imageDb.close();
			if (imagePathCursor != null) {
				// The cursor is released from the activity before it is closed.
				activity.stopManagingCursor(imagePathCursor);
				imagePathCursor.close();
			}
			imageDb = null;
		}
	}
	
	/*
	 * Checks whether the caption of the last image contains the term "BONAP", used in the
	 * captions of range maps, and if so adds the range map legend to the image list.
	 */
	private void addRangeMapLegend(Cursor images) {
		Bitmap imageBitmap = null;
		// The last image's index selects the caption to inspect; with no rows it is -1 and with
		// more than six it is above 5, and in both cases no case matches and no legend is shown.
		int imageIndex = images.getCount() - 1;
		boolean isVisible = false;
		
		switch ( imageIndex ) {
		case 5:
			if ( captionView6.getText().toString().contains("BONAP") ) {
				isVisible = true;
			}
			break;
		case 4:
			if ( captionView5.getText().toString().contains("BONAP") ) {
				isVisible = true;
			}
			break;
		case 3:
			if ( captionView4.getText().toString().contains("BONAP") ) {
				isVisible = true;
			}
			break;
		case 2:
			if ( captionView3.getText().toString().contains("BONAP") ) {
				isVisible = true;
			}
			break;
		case 1:
			if ( captionView2.getText().toString().contains("BONAP") ) {
				isVisible = true;
			}
			break;
		case 0:
			if ( captionView1.getText().toString().contains("BONAP") ) {
				isVisible = true;
			}
			break;
		}
		// When the caption matches, the legend always comes from this fixed asset, whatever the
		// species.
		if ( isVisible == true ) {
			// load the range map legend from the assets
			try {
				InputStream legend = activity.getAssets().open("rangemaplegend/range_map_key_redone600.jpg");
				imageBitmap = BitmapFactory.decodeStream(legend);
				legend.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The same doubling rule as in loadImages decides whether the legend view gets an
			// explicit size.
			int height = imageBitmap.getHeight();
			int width = imageBitmap.getWidth();
			int screenWidth = this.activity.getResources()
					.getDisplayMetrics().widthPixels;
			float compare = (float) Math.max(2 * width, 2 * height) / screenWidth;
			boolean tooWide = (compare < 1);
			if (tooWide) {
				rangeMapImage.getLayoutParams().width = 2 * width;
				rangeMapImage.getLayoutParams().height = 2 * height;
			}
			rangeMapImage.setImageBitmap(imageBitmap);
			// The legend takes the index just after the last image row, so its tag and its list
			// entries stay aligned.
			rangeMapImage.setTag(R.string.image_path, images.getCount());
			rangeMapImage.setVisibility(View.VISIBLE);
			imagePaths.add(images.getCount(), "rangemaplegend/range_map_key_redone600.jpg".toLowerCase());
			imageCaptions.add(images.getCount(), "");
		}
	}

	/**
	 * The toggle is looked up in the activity and hidden; loadSpecies still sets its checked
	 * state.
	 */
	private void bindFavoriteButton() {
		favoriteButton = (ToggleButton) this.activity
				.findViewById(R.id.button_favorite);
		favoriteButton.setVisibility(View.GONE);
	}

	/**
	 * Read the activity's intent extras into instance members.
	 */
	private void readArguments() {
		// speciesIds and position are reset on every call, but speciesId keeps its earlier value
		// when the intent has no "_id" extra.
		speciesIds = null;
		position = 0;
		Bundle extras = this.activity.getIntent().getExtras();
		if (extras != null) {
			if (extras.get("_id") != null)
				speciesId = extras
						.getLong("_id");
			if (extras.get("POSITION") != null)
				position = extras.getInt("POSITION");
			if (extras.get("IntArray") != null)
				speciesIds = (ArrayList) extras.get("IntArray");
		}
	}

	/**
	 * With five ids and position 4 only the previous button shows; INVISIBLE keeps the buttons'
	 * layout space, so the page does not shift.
	 */
	private void updateNavButtons() {
		if (speciesIds != null) {
			int max = speciesIds.size();
			if (position < max - 1)
				nextButton.setVisibility(View.VISIBLE);
			else
				nextButton.setVisibility(View.INVISIBLE);
			if (position > 0) {
				previousButton.setVisibility(View.VISIBLE);
			} else {
				previousButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Views are found through the activity rather than rootView, so the fragment's layout must
	 * already be in the activity's hierarchy; this runs on every load.
	 */
	private void findViews() {
		commonNameText = (TextView) this.activity
				.findViewById(R.id.flora_text_commonname1);
		scientificNameText = (TextView) this.activity
				.findViewById(R.id.flora_text_scientificname1);
		familyText = (TextView) this.activity
				.findViewById(R.id.flora_text_family1);
		
		// Needs the three text views found just above.
		applyTextSizes();

		photoCreditsText = (TextView) this.activity
				.findViewById(R.id.flora_text_photocredits);


		flowerImage1 = (ImageView) this.activity
				.findViewById(R.id.flora_flower_image1);
		flowerImage2 = (ImageView) this.activity
				.findViewById(R.id.flora_flower_image2);
		flowerImage3 = (ImageView) this.activity
				.findViewById(R.id.flora_flower_image3);
		flowerImage4 = (ImageView) this.activity
				.findViewById(R.id.flora_flower_image4);
		flowerImage5 = (ImageView) this.activity
				.findViewById(R.id.flora_flower_image5);
		flowerImage6 = (ImageView) this.activity
				.findViewById(R.id.flora_flower_image6);
		rangeMapImage = (ImageView) this.activity
				.findViewById(R.id.range_map_legend);

		captionView1 = (TextView) this.activity
				.findViewById(R.id.flora_flower_imagecaption1);
		captionView2 = (TextView) this.activity
				.findViewById(R.id.flora_flower_imagecaption2);
		captionView3 = (TextView) this.activity
				.findViewById(R.id.flora_flower_imagecaption3);
		captionView4 = (TextView) this.activity
				.findViewById(R.id.flora_flower_imagecaption4);
		captionView5 = (TextView) this.activity
				.findViewById(R.id.flora_flower_imagecaption5);
		captionView6 = (TextView) this.activity
				.findViewById(R.id.flora_flower_imagecaption6);

		flowerImage1.setOnClickListener(imageListener);
		flowerImage2.setOnClickListener(imageListener);
		flowerImage3.setOnClickListener(imageListener);
		flowerImage4.setOnClickListener(imageListener);
		flowerImage5.setOnClickListener(imageListener);
		flowerImage6.setOnClickListener(imageListener);
		rangeMapImage.setOnClickListener(imageListener);
	}


	/*
	 * Sets up the background, the navigation buttons and the stored preferences.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ImageView backImg = (ImageView) this.activity
				.findViewById(R.id.image_root);
		// Only theme mode 1 changes the background; any other value leaves the layout's own image.
		int imageBackground = DisplayHelper.getThemeMode();
		switch (imageBackground) {
		case 1:
			backImg.setImageResource(R.drawable.parchment2);
			break;
		}

		previousButton = (ImageButton) this.activity
				.findViewById(R.id.view_button_previous1);
		previousButton.setOnClickListener(previousListener);

		nextButton = (ImageButton) this.activity
				.findViewById(R.id.view_button_next1);
		nextButton.setOnClickListener(nextListener);

		// Larger arrow images are used only when both screen dimensions exceed 730 pixels.
		if (DisplayHelper.getScreenWidth(this.activity.getApplicationContext()) > 730
				&& DisplayHelper.getScreenHeight(this.activity.getApplicationContext()) > 730) {
			previousButton
					.setImageResource(R.drawable.up_button_large);
			nextButton
					.setImageResource(R.drawable.down_button_large);
		}

		SharedPreferences prefs = this.activity.getSharedPreferences(
				"FloraAppPrefs", 0);

		prefs.getString("ORDERBY", "IndexName");
		mountedObbPath = prefs.getString("MOUNTEDOBBPATH", "");

		// Arguments are read after the buttons exist, but updateNavButtons uses them only at the
		// next loadSpecies.
		readArguments();
		bindFavoriteButton();
	}

	/**
	 * Only stores the selection; nothing is reloaded until loadSpecies runs.
	 */
	public void setSelection(long id, int position) {
		speciesId = id;
		this.position = position;
	}

	// Reloads the species selected in the activity when called with true.
	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// A pager may mark the page visible before the fragment is attached; onResume loads it then.
		if (visible && this.activity != null) {
			// Assumes the host is an ItemProfileActivity; any other host makes this cast throw.
			ItemProfileActivity profileActivity = (ItemProfileActivity) this.activity;
			speciesId = profileActivity.getItemId();
			position = profileActivity.getPosition();
			loadSpecies();
		}
	}

	// Reloads the species selected in the activity.
	@Override
	public void onResume() {
		super.onResume();
		// Each resume takes the current selection from the activity, replacing whatever
		// readArguments or setSelection stored.
		ItemProfileActivity profileActivity = (ItemProfileActivity) this.activity;
		speciesId = profileActivity.getItemId();
		position = profileActivity.getPosition();
		loadSpecies();
	}
	
	// Clears and hides all images and captions.
	@Override
	public void onPause() {
		super.onPause();
		// Dropping the bitmaps when the page pauses releases this fragment's references to them;
		// onResume decodes them again.
		flowerImage1.setImageBitmap(null);
		flowerImage1.setVisibility(View.GONE);
		flowerImage2.setImageBitmap(null);
		flowerImage2.setVisibility(View.GONE);
		flowerImage3.setImageBitmap(null);
		flowerImage3.setVisibility(View.GONE);
		flowerImage4.setImageBitmap(null);
		flowerImage4.setVisibility(View.GONE);
		flowerImage5.setImageBitmap(null);
		flowerImage5.setVisibility(View.GONE);
		flowerImage6.setImageBitmap(null);
		flowerImage6.setVisibility(View.GONE);
		rangeMapImage.setImageBitmap(null);
		rangeMapImage.setVisibility(View.GONE);
		
		// Also clear and set caption texts to invisible
		captionView1.setText(null);
		captionView2.setText(null);
		captionView3.setText(null);
		captionView4.setText(null);
		captionView5.setText(null);
		captionView6.setText(null);
		
		captionView1.setVisibility(View.GONE);
		captionView2.setVisibility(View.GONE);
		captionView3.setVisibility(View.GONE);
		captionView4.setVisibility(View.GONE);
		captionView5.setVisibility(View.GONE);
		captionView6.setVisibility(View.GONE);		
	}

	public void loadSpecies() {
		// Without an id, an attached activity or an inflated view there is nothing to fill, so the
		// call returns before opening the database.
		if ((speciesId == null) || (this.activity == null) || (rootView == null)) {
			return;
		}

		speciesDb = new FieldGuideOrganismDbAdapter(this.activity);
		speciesDb.open();
		Cursor species = null;
		// A failure anywhere in this block skips the remaining steps, including the favorite
		// state, and the second block still runs.
		try {
			updateNavButtons();
			findViews();

			species = speciesDb.fetchItem(speciesId);
			activity.startManagingCursor(species);
			setCommonName(species);
			setScientificName(species);
			setFamily(species);

			SharedPreferences prefs;
			prefs = activity.getSharedPreferences("FloraAppPrefs", 0);
			favorites = prefs.getString("Favorite", "");
			// A stored value such as "12,5," splits into "12" and "5"; empty pieces are skipped,
			// and a non-numeric piece throws NumberFormatException into the catch below.
			String[] fav_ids = favorites.split(",");
			ArrayList<Long> fav = new ArrayList<Long>();
			for (int j = 0; j < fav_ids.length; j++) {
				if (!fav_ids[j].equals("")) {
					fav.add(Long.parseLong(fav_ids[j]));
				}
			}

			// indexOf compares by Long.equals, so the boxed speciesId matches a parsed id of the
			// same value.
			if (fav.indexOf(speciesId) > -1) {
				favoriteButton.setChecked(true);
			} else {
				favoriteButton.setChecked(false);
			}

		} catch (Exception e) {
			e.getMessage();
		}
		try {
			String photoCredits = null;
			// If the first block failed before the cursor was fetched, species is null here and
			// the thrown exception skips both credits and images.
			photoCredits = species.getString(species
					.getColumnIndexOrThrow("PhotoCredits"));

			// When there are no credits the view is hidden, so no earlier species' credits stay.
			if (photoCredits != null && photoCredits != "") {
				photoCreditsText.setVisibility(View.VISIBLE);
				photoCreditsText.setText(Html.fromHtml(photoCredits));
				photoCreditsText.setMovementMethod(LinkMovementMethod
						.getInstance());
			} else {
				photoCreditsText.setVisibility(View.GONE);
			}

			loadImages(species);
		} catch (Exception e) {

		}

		// The species database is closed and the cursor released and closed after both steps,
		// whatever they threw.
		speciesDb.close();
		if (species != null) {
			activity.stopManagingCursor(species);
			species.close();
		}
		speciesDb = null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// A host that does not implement ImageChangeListener fails at attach time with a
		// ClassCastException naming the activity.
		try {
			listener = (ImageChangeListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnSpeciesSelectedListener");
		}
	}

}
