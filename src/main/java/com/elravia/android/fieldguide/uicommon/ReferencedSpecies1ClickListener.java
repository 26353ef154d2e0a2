/*
 * Opens the profile of the first species referenced in a description. The id string is taken from
 * a tag on that species' text view, parsed, and checked with the fragment's hasSpecies. It is then
 * sent to the profile screen both as the _ID extra and as a one-element IntArray list.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.provider.BaseColumns;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;

import java.util.ArrayList;

class ReferencedSpecies1ClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemDescription description;

    ReferencedSpecies1ClickListener(FragmentItemDescription description) {
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        // The view is looked up in the activity rather than taken from the click argument, so the
        // tag always comes from this fixed text view.
        TextView text = (TextView) description.activity
                .findViewById(R.id.flora_text_referencedspecies1);
        String idStr = (String) text
                .getTag(R.string.referenced_species_id1);
        // A tag of "42" parses to 42; a null or non-numeric tag makes parseLong throw
        // NumberFormatException.
        long referencedSpeciesId = Long.parseLong(idStr);
        // When hasSpecies returns false, the tap does nothing.
        if (description.hasSpecies(referencedSpeciesId)) {
            Intent intent = new Intent(description.activity,
                    ItemProfileActivity.class);
            intent.putExtra(BaseColumns._ID, referencedSpeciesId);
            // The new page's list holds only this one species; this page keeps its own.
            ArrayList<Integer> idList = new ArrayList<Integer>();
            // The list entry is the id cast to int, so 42L becomes [42], while _ID keeps the long.
            idList.add(Integer.valueOf((int) referencedSpeciesId));
            intent.putExtra("IntArray", idList);
            description.startActivity(intent);
        }
    }

}
