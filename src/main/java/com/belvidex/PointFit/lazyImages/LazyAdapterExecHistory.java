/*
 * Keeps the Activity and its layout inflater, and the three-argument form also creates an
 * ImageLoaderExecHistory on the application context.
 */
package com.belvidex.PointFit.lazyImages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import java.util.List;

public class LazyAdapterExecHistory {
    private Activity activity;
    private static LayoutInflater inflater=null;
    public ImageLoaderExecHistory imageLoader;

    /**
     * This constructor leaves imageLoader null, so only objects made with the three-argument
     * constructor have a loader.
     */
    public LazyAdapterExecHistory(Activity a)
    {
        activity = a;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public LazyAdapterExecHistory(Activity a, List<String> p_listUsersIdsComentarios, ImageView p_imageViewUrlFoto) {
        this.activity = a;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoaderExecHistory(activity.getApplicationContext());
    }
}
