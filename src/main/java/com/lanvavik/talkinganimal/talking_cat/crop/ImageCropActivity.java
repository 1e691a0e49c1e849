package com.lanvavik.talkinganimal.talking_cat.crop;

import android.content.Context;

/**
 * Size of the square edit canvas shared by MTPJNIView and FeatureSelectionView.
 */
public class ImageCropActivity {

    /**
     * Edge of the square canvas in pixels: the screen width, so the pet fills the width.
     */
    public static int getImageSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
