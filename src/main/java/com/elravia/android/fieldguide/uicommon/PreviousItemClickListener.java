package com.elravia.android.fieldguide.uicommon;

import android.view.View;

/**
 * This OnClickListener is used to display information on the previous item in the description's list of ids.
 *
 */
class PreviousItemClickListener implements android.view.View.OnClickListener
{
    PreviousItemClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Does nothing at the first item or when there is no list; position moves first, so
        // speciesId is read from idList at the new index.
        if((description.idList != null) && (description.position > 0))
        {
            description.position--;
            description.speciesId = ((Number) description.idList.get(description.position)).longValue();
            description.loadDetails();
            description.listener.onImagePageChanged(description.speciesId, description.position);
        }
    }
    final FragmentItemDescription description;
}
