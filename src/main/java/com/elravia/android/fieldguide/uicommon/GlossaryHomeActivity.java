/*
 * Shows a menu screen with eight buttons, each wired to its own click listener built with this
 * activity. Each button is looked up in its own try block, so a button missing from the layout
 * leaves only that field null while the others stay wired. Pause hides every button that was found
 * and clears the background picture. Resume shows those buttons again and picks the background for
 * the current theme mode.
 */
package com.elravia.android.fieldguide.uicommon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

public class GlossaryHomeActivity extends BaseActivity
{
	Button flowerBasicsButton;
	Button leafShapesButton;
	Button grassAnatomyButton;
	Button familiesButton;
	Button glossaryButton;
	Button wasatchBioButton;
	Button basicsButton;
	Button resourcesButton;

	/**
	 * Set only by updateBackground, not by the local of the same name in onCreate. onPause can use
	 * it because onResume always runs before onPause.
	 */
	ImageView backgroundImage;

	private View.OnClickListener familiesListener = new GlossaryFamilyListClickListener(this);
	private View.OnClickListener flowerBasicsListener = new GlossaryFloraBasicsClickListener(this);
	private View.OnClickListener leafShapesListener = new GlossaryLeafShapesClickListener(this);
	private View.OnClickListener grassAnatomyListener = new GlossaryGrassAnatomyClickListener(this);
	private View.OnClickListener glossaryListener = new GlossaryTermsClickListener(this);
	private View.OnClickListener wasatchBioListener = new GlossaryBiogeographyClickListener(this);
	private View.OnClickListener basicsListener = new GlossaryBasicsClickListener(this);
	private View.OnClickListener resourcesListener = new GlossaryResourcesClickListener(this);

	/**
	 * Runs on every resume, so the picture follows the theme mode in effect at that moment and
	 * replaces the bitmap that onPause cleared.
	 */
	private void updateBackground()
	{
		backgroundImage = (ImageView) findViewById(R.id.image_root);
		if (DisplayHelper.getThemeMode() == 1)
		{
			backgroundImage.setImageResource(R.drawable.parchment2);
		}
		else
		{
			backgroundImage.setImageResource(R.drawable.background3);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayHelper.applyTheme(this);
		setContentView(R.layout.glossary_home);

		// This local hides the field. The picture chosen here is chosen again by updateBackground
		// in onResume.
		ImageView backgroundImage = (ImageView) findViewById(R.id.image_root);
		if (DisplayHelper.getThemeMode() == 1)
		{
			backgroundImage.setImageResource(R.drawable.parchment2);
		}
		
		// If the layout lacks the button, findViewById returns null and setOnClickListener throws.
		// The catch keeps the field null, and the null checks in onPause and onResume rely on
		// that.
		try
		{
			flowerBasicsButton = (Button) findViewById(R.id.btn_glossary_flowerbasics);
			flowerBasicsButton.setOnClickListener(flowerBasicsListener);
		}
		catch (Exception e)
		{
		}

		try
		{
			leafShapesButton = (Button) findViewById(R.id.btn_glossary_leafshapes);
			leafShapesButton.setOnClickListener(leafShapesListener);
		}
		catch (Exception e)
		{
		}
		
		try
		{
			grassAnatomyButton = (Button) findViewById(R.id.btn_glossary_grassanatomy);
			grassAnatomyButton.setOnClickListener(grassAnatomyListener);
		}
		catch (Exception e)
		{
		}

		try
		{
			familiesButton = (Button) findViewById(R.id.btn_glossary_families);
			familiesButton.setOnClickListener(familiesListener);
		}
		catch (Exception e)
		{
		}

		try
		{
			glossaryButton = (Button) findViewById(R.id.btn_glossary_glossary);
			glossaryButton.setOnClickListener(glossaryListener);
		}
		catch (Exception e)
		{
		}

		try
		{
			wasatchBioButton = (Button) findViewById(R.id.btn_glossary_wasatchbio);
			wasatchBioButton.setOnClickListener(wasatchBioListener);
		}
		catch (Exception e)
		{
		}

		try
		{
			basicsButton = (Button) findViewById(R.id.btn_glossary_basics);
			basicsButton.setOnClickListener(basicsListener);
		}
		catch (Exception e)
		{
		}

		try
		{
			resourcesButton = (Button) findViewById(R.id.btn_glossary_resources);
			resourcesButton.setOnClickListener(resourcesListener);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * The null checks skip buttons that the layout did not provide.
	 */
	@Override
	public void onPause()
	{
		super.onPause();

		backgroundImage.setImageBitmap(null);

		if (flowerBasicsButton != null)
		{
			flowerBasicsButton.setVisibility(View.INVISIBLE);
		}

		if (leafShapesButton != null)
		{
			leafShapesButton.setVisibility(View.INVISIBLE);
		}
		
		if (grassAnatomyButton != null)
		{
			grassAnatomyButton.setVisibility(View.INVISIBLE);
		}

		if (familiesButton != null)
		{
			familiesButton.setVisibility(View.INVISIBLE);
		}

		if (glossaryButton != null)
		{
			glossaryButton.setVisibility(View.INVISIBLE);
		}

		if (wasatchBioButton != null)
		{
			wasatchBioButton.setVisibility(View.INVISIBLE);
		}

		if (basicsButton != null)
		{
			basicsButton.setVisibility(View.INVISIBLE);
		}

		if (resourcesButton != null)
		{
			resourcesButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		updateBackground();

		if (flowerBasicsButton != null)
		{
			flowerBasicsButton.setVisibility(View.VISIBLE);
		}

		if (leafShapesButton != null)
		{
			leafShapesButton.setVisibility(View.VISIBLE);
		}
		
		if (grassAnatomyButton != null)
		{
			grassAnatomyButton.setVisibility(View.VISIBLE);
		}

		if (familiesButton != null)
		{
			familiesButton.setVisibility(View.VISIBLE);
		}

		if (glossaryButton != null)
		{
			glossaryButton.setVisibility(View.VISIBLE);
		}

		if (wasatchBioButton != null)
		{
			wasatchBioButton.setVisibility(View.VISIBLE);
		}

		if (basicsButton != null)
		{
			basicsButton.setVisibility(View.VISIBLE);
		}

		if (resourcesButton != null)
		{
			resourcesButton.setVisibility(View.VISIBLE);
		}
	}

}
