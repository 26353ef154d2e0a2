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
        TextView text = (TextView) description.activity
                .findViewById(R.id.flora_text_referencedspecies1);
        String idStr = (String) text
                .getTag(R.string.referenced_species_id1);
        // The tag must be a decimal id string; null or non-numeric text throws
        // NumberFormatException.
        long referencedSpeciesId = Long.parseLong(idStr);
        // Ids that hasSpecies rejects do nothing.
        if (description.hasSpecies(referencedSpeciesId)) {
            description.position = 0;
            Intent intent = new Intent(description.getContext(),
                    ItemProfileActivity.class);
            intent.putExtra(BaseColumns._ID, referencedSpeciesId);
            description.idList = new ArrayList<Integer>();
            // The list holds only this one species, so position 0 points at it.
            description.idList.add(Integer.valueOf((int) referencedSpeciesId));
            intent.putExtra("IntArray",
                    description.idList);
            description.startActivity(intent);
        }
    }

}
