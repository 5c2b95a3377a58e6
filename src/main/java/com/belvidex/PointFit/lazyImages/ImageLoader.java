package com.belvidex.PointFit.lazyImages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;

import com.belvidex.PointFit.library.SubPlanoTreino;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images off the main thread, one at a time, and keeps each one in memory and in the app's
 * cache folder, so a URL is fetched once. The button shows only the image of the exercise the
 * loader was built for; the other images are fetched and kept. An image that can't be had leaves
 * the button as it is.
 */
public class ImageLoader {
    /**
     * Concurrent because the worker thread writes it while the main thread reads it.
     */
    private final Map<String, Bitmap> memoryCache = new ConcurrentHashMap<String, Bitmap>();
    private final File cacheDir;
    private final SubPlanoTreino firstExercise;
    /**
     * One worker, so fetches run in order and two requests for one URL never write its file at
     * once.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Bitmaps are put on the button only on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context, SubPlanoTreino pFirstExercise) {
        this.firstExercise = pFirstExercise;
        this.cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }

    public void DisplayImage(final String url, final SubPlanoTreino exercise, final ImageButton button) {
        // A hit in memory is shown at once, on the caller's thread, with no fetch.
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            show(bitmap, exercise, button);
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = getBitmap(url);
                // Nothing is cached after a failure, so a later call for the URL tries again.
                if (loaded == null) {
                    return;
                }
                memoryCache.put(url, loaded);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(loaded, exercise, button);
                    }
                });
            }
        });
    }

    private void show(Bitmap bitmap, SubPlanoTreino exercise, ImageButton button) {
        // Compared by reference: an exercise equal to the first one but a different object shows
        // nothing.
        if (exercise == firstExercise) {
            button.setImageBitmap(bitmap);
        }
    }

    /** The image from the cache folder, fetched into it first when it isn't there; null if it can't be had. */
    private Bitmap getBitmap(String url) {
        // The file is named by the URL's hash code, so a URL is fetched once per cache folder,
        // across loaders.
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        if (!file.exists()) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // 30 s to connect and 30 s for each read.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                InputStream input = connection.getInputStream();
                OutputStream output = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = input.read(buffer)) != -1; ) {
                        output.write(buffer, 0, read);
                    }
                } finally {
                    output.close();
                    input.close();
                }
            } catch (IOException e) {
                // Removes any partly written file, so the next call fetches again instead of
                // decoding a broken image.
                file.delete();
                return null;
            }
        }
        // Null when the file does not decode as an image; that file stays in the folder.
        return BitmapFactory.decodeFile(file.getPath());
    }
}
