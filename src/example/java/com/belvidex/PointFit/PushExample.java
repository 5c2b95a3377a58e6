/*
 * Sets up a logged-in state first: the lifecycle provider, a resumed MainActivity, and a running
 * task based on it. It then gives one message to a new service and prints three Robolectric
 * records: posted notifications with their PendingIntent targets, started activities, and sent
 * broadcasts. The main looper is idled once between delivery and printing, so anything posted
 * there runs before it is read.
 */
package com.belvidex.PointFit;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.belvidex.PointFit.hms.HMSMessageService;
import com.belvidex.PointFit.navigationdrawer.MainActivity;
import com.huawei.hms.push.RemoteMessage;

import java.util.Collections;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the push kit's part for one message, with Robolectric as Android: the user is logged in
 * (MainActivity started, base and top of the running task), HMSMessageService is created as
 * Android creates it and handed the message whose data JSON is the property "message", and what
 * came of it is printed. Not part of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample {

    @Test
    public void deliver() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create the manifest's content providers, so the lifecycle
        // initializer is set up by hand before the activity starts; otherwise that start goes
        // unseen by the process lifecycle owner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup() takes the activity through create, start and resume.
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app, MainActivity.class);
        // The shadow activity manager now reports just this one task, with MainActivity as both
        // base and top.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        HMSMessageService service = Robolectric.buildService(HMSMessageService.class).create().get();
        // Read from a JVM system property such as -Dmessage=...; when it is unset the value is
        // null and "Message: null" is printed.
        String message = System.getProperty("message");
        System.out.println("Message: " + message);
        service.onMessageReceived(new RemoteMessage(message, "example"));
        shadowOf(Looper.getMainLooper()).idle();

        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("Notification");
            System.out.println("  title:    " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            System.out.println("  text:     " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            System.out.println("  big text: " + notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
                    + " (title " + notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG) + ")");
            System.out.println("  summary:  " + notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
            // getSavedIntent unwraps the Intent the PendingIntent was built from.
            System.out.println("  opens:    " + describe(shadowOf(notification.contentIntent).getSavedIntent()));
            if (notification.actions != null) {
                for (Notification.Action action : notification.actions) {
                    System.out.println("  action \"" + action.title + "\": " + describe(shadowOf(action.actionIntent).getSavedIntent()));
                }
            }
        }
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // and stops at null.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("Activity started: " + describe(started));
        }
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            System.out.println("Broadcast sent: " + describe(broadcast));
        }
    }

    /**
     * The target is the component's class name, or the action when there is no component. Flags
     * are eight hex digits, so CLEAR_TOP with SINGLE_TOP prints flags=0x24000000.
     */
    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(" ").append(intent.getData());
        }
        text.append(String.format(" flags=0x%08x", intent.getFlags()));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Sorted so the printed order does not depend on the Bundle's internal order.
            for (String key : new TreeSet<>(extras.keySet())) {
                text.append(" ").append(key).append("=").append(extras.get(key));
            }
        }
        return text.toString();
    }
}
