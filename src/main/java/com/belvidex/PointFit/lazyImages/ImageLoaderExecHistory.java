package com.belvidex.PointFit.lazyImages;

import android.content.Context;

/**
 * The execution history's ImageLoader: it shows no exercise's image on a button, it only fetches
 * and keeps.
 */
public class ImageLoaderExecHistory extends ImageLoader {

    /**
     * With a null first exercise, no exercise's image reaches a button.
     */
    public ImageLoaderExecHistory(Context context) {
        super(context, null);
    }
}
