/*
 * Opens the full image viewer when a thumbnail is tapped, sending the fragment's whole path and
 * caption arrays plus the tapped thumbnail's index, so the viewer can start at that image.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

class ImageThumbnailClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemImages images;

    ImageThumbnailClickListener(FragmentItemImages images) {
        this.images = images;
    }

    @Override
    public void onClick(View view) {
        ImageView button = (ImageView) view;
        Intent intent = new Intent(images.activity,
                ItemViewImage.class);
        // The index is stored under the R.string.image_path tag key; if that key is unset, the
        // ImagePosition extra is null.
        Integer imagePosition = (Integer) button.getTag(R.string.image_path);
        intent.putExtra("ImageArray", images.imagePaths);
        intent.putExtra("CaptionArray", images.imageCaptions);
        intent.putExtra("ImagePosition", imagePosition);
        images.startActivity(intent);
    }

}
