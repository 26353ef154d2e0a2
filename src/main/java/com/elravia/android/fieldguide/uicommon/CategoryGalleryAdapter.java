package com.elravia.android.fieldguide.uicommon;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 * A ImageAdapter for displaying categories.
 *
 */
public class CategoryGalleryAdapter extends BaseAdapter {
    final SearchByCharacteristic owner;
    /** The parent context */
    private Context context;
    /**
     * A resource id read from attribute 0 of FloraGallery, not a color value. It holds the id of
     * R.color.gray when the theme leaves that attribute unset.
     */
    public int backgroundColor;

    public CategoryGalleryAdapter(SearchByCharacteristic owner, Context context) {
        this.owner = owner;
        this.context = context;
        TypedArray a = owner.obtainStyledAttributes(R.styleable.FloraGallery);
        int rootBackground = a.getResourceId(R.styleable.FloraGallery_android_galleryItemBackground, R.color.gray);
        backgroundColor = rootBackground;
        a.recycle();
    }

    /** Returns the amount of images we have defined. */
    @Override public int getCount() {
        return FieldGuideData.categoryIcons.length;
    }

    /*
     * Use the array index as a unique id.
     */
    @Override public Object getItem(int position) {
        // Positions double as items and ids, so an id follows the array order.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * @return a ImageView created from a image at the given position
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageView per call, never a reused convertView. Each item starts unselected, and a
        // click highlight is not carried to a rebuilt view.
        ImageView imageView=new ImageView(context);
        imageView.setImageResource(FieldGuideData.categoryIcons[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));

        return imageView;
    }
}
