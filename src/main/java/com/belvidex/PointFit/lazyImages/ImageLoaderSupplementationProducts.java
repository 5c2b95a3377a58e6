package com.belvidex.PointFit.lazyImages;

import android.content.Context;

/**
 * The supplementation products' ImageLoader: it shows no exercise's image on a button, it only
 * fetches and keeps.
 */
public class ImageLoaderSupplementationProducts extends ImageLoader {

    /**
     * With a null first exercise, no exercise's image reaches a button.
     */
    public ImageLoaderSupplementationProducts(Context context) {
        super(context, null);
    }
}
