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
 * A ImageAdapter for displaying origins.
 *
 */
public class OriginGalleryAdapter extends BaseAdapter {
    final SearchByCharacteristic owner;
    /** The parent context */
    private Context context;

    public OriginGalleryAdapter(SearchByCharacteristic owner, Context context) {
        this.owner = owner;
        this.context = context;
        TypedArray a = owner.obtainStyledAttributes(R.styleable.FloraGallery);
        int rootBackground = a.getResourceId(R.styleable.FloraGallery_android_galleryItemBackground, 0);
        a.recycle();
    }

    /** Returns the amount of images we have defined. */
    @Override public int getCount() {
        return FieldGuideData.originIcons.length;
    }

    /*
     * Use the array index as a unique id.
     */
    @Override public Object getItem(int position) {
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * @return a ImageView created from a image at the given position
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView=new ImageView(context);
        imageView.setImageResource(FieldGuideData.originIcons[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));

        return imageView;
    }
}
