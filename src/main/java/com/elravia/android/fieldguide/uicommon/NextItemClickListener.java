/*
 * Moves the shared FragmentItemDescription to the next species in its ID list on click, updating
 * its position and species ID, reloading details, then telling its listener of the new page.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;

/**
 * This OnClickListener is used to display information on the next item in the description's list of ids.
 *
 */
class NextItemClickListener implements android.view.View.OnClickListener
{
    NextItemClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        if(description.idList != null)
        {
            int last = description.idList.size();
            // With three IDs at position 1, position becomes 2; at position 2 a click does
            // nothing.
            if((description.position + 1) < last)
            {
                description.position++;
                description.speciesId = ((Number) description.idList.get(description.position)).longValue();
                description.loadDetails();
                description.listener.onImagePageChanged(description.speciesId, description.position);
            }
        }
    }
    final FragmentItemDescription description;
}
