/*
 * Holds one stateless static helper that derives the canvas edge from the display metrics alone.
 */
package com.lanvavik.talkinganimal.talking_cat.crop;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the square edit canvas shared by MTPJNIView and FeatureSelectionView.
 */
public class ImageCropActivity {

    /**
     * Edge of the square canvas in pixels, as fragment_edit lays it out in the full-screen editor:
     * the screen width, unless the height left between the 52 dp toolbar and the tab area (42% of
     * the screen height) is smaller.
     */
    public static int getImageSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a 1080 by 2400 screen at density 3 gives 2400 − 1008 − 156 = 1236, so the
        // width, 1080, is returned.
        int freeHeight = metrics.heightPixels - (int) (metrics.heightPixels * 0.42f)
                - Math.round(52 * metrics.density);
        return Math.min(metrics.widthPixels, freeHeight);
    }
}
