package com.elravia.android.fieldguide.uicommon;

import android.support.v4.app.Fragment;

public class ItemPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
	private FragmentItemImages imagesFragment;
	private FragmentItemDescription descriptionFragment;
	private FragmentItemTidbits tidbitsFragment;
	
	/**
	 * All three fragments are built once here with the same species ID and position; getItem hands
	 * back these same instances every time.
	 */
	public ItemPagerAdapter(android.support.v4.app.FragmentManager fm, long speciesID, int position)
    {
        super(fm);
        imagesFragment = new FragmentItemImages();
        imagesFragment.setSelection(speciesID, position);
        descriptionFragment = new FragmentItemDescription();
        descriptionFragment.setSelection(speciesID, position);
        tidbitsFragment = new FragmentItemTidbits();
        tidbitsFragment.setSpecies(speciesID, position);
    }

    // Page count.
    @Override
    public int getCount()
    {
        return 3;
    }

    // Fragment shown on the given page.
    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;

        switch(position)
        {
            case 0: fragment = imagesFragment; break;
            case 1: fragment = descriptionFragment; break;
            case 2: fragment = tidbitsFragment; break;
        }

        // Positions outside 0 to 2 fall through the switch and return null.
        return(fragment);
    }
}
