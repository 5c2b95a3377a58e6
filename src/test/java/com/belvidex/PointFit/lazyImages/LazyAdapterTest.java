/*
 * Hands a plan, a button and one chosen exercise to a LazyAdapter, then watches the cache folder
 * and the button. Every image found ends up as a file, only the chosen exercise's image reaches
 * the button, and a missing image leaves the button unchanged.
 */
package com.belvidex.PointFit.lazyImages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import com.belvidex.PointFit.Await;
import com.belvidex.PointFit.R;
import com.belvidex.PointFit.library.Alongamentos;
import com.belvidex.PointFit.library.Aquecimento;
import com.belvidex.PointFit.library.CardioFitness;
import com.belvidex.PointFit.library.ListaPlanoTreino;
import com.belvidex.PointFit.navigationdrawer.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Against the stand-in bucket (stubs/server/images): cardioFitness/1.png is 40x30, alongamentos/2.png
 * and 3.png are 32x32 and 30x40; the bucket has no 404.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyAdapterTest {
    private Activity activity;
    private ImageButton button;
    private ListaPlanoTreino plan;

    @Before
    public void setUp() {
        // Fetches need something answering on port 443, so setup waits for it first.
        Await.stubServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        button = new ImageButton(activity);
        ListaPlanoTreino.removeSingletonInstance();
        plan = ListaPlanoTreino.getSingletonInstance();
    }

    private int imagesKept() {
        String[] files = new File(activity.getCacheDir(), "images").list();
        // File.list gives null when the folder does not exist yet, which counts as nothing kept.
        return files == null ? 0 : files.length;
    }

    private static CardioFitness cardio(String id) {
        return new CardioFitness('A', "Passadeira", "1", "10", "8", "2", "120", "", "", id, "", "", "", "");
    }

    private static Alongamentos alongamento(String id) {
        return new Alongamentos('A', "Isquiotibiais", "2", "3", "30", "", "", id, "Isquiotibiais", "");
    }

    @Test
    public void showsTheFirstExerciseImageAndKeepsTheOthers() {
        CardioFitness first = cardio("1");
        plan.adicionarExercicio(first);
        plan.adicionarExercicio(alongamento("2"));
        plan.adicionarExercicio(new Aquecimento('A', "Bicicleta", "3", "1", "10", "", "", "3", ""));

        new LazyAdapter(activity, plan, button, first);
        // Fetches run on a background thread and the display is posted to the main looper, which
        // Await.until idles; both conditions are awaited because the button can be set before the
        // last file is written.
        Await.until(() -> button.getDrawable() != null && imagesKept() == 3);

        Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
        // 40 by 30 is the first exercise's image, not the 32x32 or 30x40 one.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void imageTheBucketLacksLeavesTheButtonAsItWas() {
        Alongamentos missing = alongamento("404");
        plan.adicionarExercicio(missing);
        plan.adicionarExercicio(cardio("1"));
        button.setImageResource(R.drawable.logo_gym);
        Drawable before = button.getDrawable();

        new LazyAdapterExeImages(activity, plan, button, missing);
        // A failed fetch deletes its partial file, so only the image that was found is counted.
        Await.until(() -> imagesKept() == 1);

        // Same object: the loader sets the button only when it has a bitmap for its own exercise.
        assertSame(before, button.getDrawable());
    }
}
