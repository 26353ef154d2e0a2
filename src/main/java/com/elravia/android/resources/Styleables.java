package com.elravia.android.resources;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public class Styleables {

	/** Index 0: the theme's background for gallery items. */
	public static final int[] FloraGallery = { android.R.attr.galleryItemBackground };
}
