/*
 * Adds nothing to ImageLoader; the given exercise is the only one whose image reaches the button.
 */
package com.belvidex.PointFit.lazyImages;

import android.content.Context;

import com.belvidex.PointFit.library.SubPlanoTreino;

/**
 * The exercise-images screen's ImageLoader.
 */
public class ImageLoaderExeImages extends ImageLoader {

    public ImageLoaderExeImages(Context context, SubPlanoTreino pFirstExercise) {
        super(context, pFirstExercise);
    }
}
