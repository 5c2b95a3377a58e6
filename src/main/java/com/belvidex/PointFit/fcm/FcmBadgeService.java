/*
 * Sends one broadcast holding the count, the package name and the class of its launch activity;
 * nothing is kept between calls.
 */
package com.belvidex.PointFit.fcm;

import android.content.Context;
import android.content.Intent;

/**
 * Shows a count on the app's launcher icon through the launchers' badge broadcast.
 */
public class FcmBadgeService {

    public static void showBadge(Context context, int count) {
        String packageName = context.getPackageName();
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", count);
        badge.putExtra("badge_count_package_name", packageName);
        // Needs a launch activity; without one, getLaunchIntentForPackage returns null and this
        // line throws.
        badge.putExtra("badge_count_class_name", context.getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName());
        context.sendBroadcast(badge);
    }
}
