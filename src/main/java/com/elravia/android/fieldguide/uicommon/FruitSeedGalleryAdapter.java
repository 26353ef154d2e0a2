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
 * A ImageAdapter for displaying fruits.
 *
 */
public class FruitSeedGalleryAdapter extends BaseAdapter {
    final SearchByCharacteristic owner;
    /** The parent context */
    private Context context;

    public FruitSeedGalleryAdapter(SearchByCharacteristic owner, Context context) {
        this.owner = owner;
        this.context = context;
        TypedArray a = owner.obtainStyledAttributes(R.styleable.FloraGallery);
        int rootBackground = a.getResourceId(R.styleable.FloraGallery_android_galleryItemBackground, 0);
        a.recycle();
    }

    // Returns the amount of images we have defined.
    @Override public int getCount() {
        // Count and getView read the same array, so every position has an icon.
        return FieldGuideData.fruitIcons.length;
    }

    // Use the array index as a unique id.
    @Override public Object getItem(int position) {
        // Positions double as items and ids, so getItem returns a boxed Integer and an id follows
        // the array order.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    // @return a ImageView created from a image at the given position.
    @Override public View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageView per call, without reusing convertView. Each item starts with the
        // not-selected background, and a highlight is not carried to a rebuilt view.
        ImageView imageView=new ImageView(context);
        imageView.setImageResource(FieldGuideData.fruitIcons[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));

        return imageView;
    }
}
