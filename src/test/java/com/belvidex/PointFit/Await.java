package com.belvidex.PointFit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Waits for work done off the main thread, running what it posts to the main looper meanwhile. */
public final class Await {

    public static void until(BooleanSupplier condition) {
        // 30 s in all, counted from the first check.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // Runs main-looper work posted by background threads, such as ImageLoader's show,
            // which would otherwise never run here.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Checks again every 20 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Once more, so work posted just as the condition became true has also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Until the stand-in server (stubs/server), started by the build, answers on port 443. */
    public static void stubServer() {
        until(() -> {
            // Only tries to connect, then closes at once.
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
    }
}
