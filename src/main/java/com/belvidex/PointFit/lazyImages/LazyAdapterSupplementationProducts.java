/*
 * Works like LazyAdapterExecHistory for supplementation product images: it keeps the Activity and
 * fetches the layout inflater. The three-argument form also creates an
 * ImageLoaderSupplementationProducts on the application context.
 */
package com.belvidex.PointFit.lazyImages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import java.util.List;

public class LazyAdapterSupplementationProducts {
    private Activity activity;
    private static LayoutInflater inflater=null;
    public ImageLoaderSupplementationProducts imageLoader;

    /**
     * imageLoader remains null after this constructor, so any code that reads that public field
     * needs the other constructor.
     */
    public LazyAdapterSupplementationProducts(Activity a)
    {
        activity = a;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public LazyAdapterSupplementationProducts(Activity a, List<String> p_listUsersIdsComentarios, ImageView p_imageViewUrlFoto) {
        this.activity = a;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoaderSupplementationProducts(activity.getApplicationContext());
    }
}
