/*
 * Delivers a type -1 logout message to a new service in three states. It checks which login intent
 * starts and when, which preference keys are removed, whether the plan singleton is replaced, and
 * that no notification is posted. Each test starts from saved credentials, a new plan and the
 * foreground flag off, then sets a running task and optionally starts an activity before the
 * message arrives.
 */
package com.belvidex.PointFit.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belvidex.PointFit.VirtualGymMainLoginActivity;
import com.belvidex.PointFit.library.ListaPlanoTreino;
import com.belvidex.PointFit.navigationdrawer.MainActivity;
import com.huawei.hms.push.RemoteMessage;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemoteLogoutTest {
    /**
     * Same doubled-backslash escaping as in the notification tests; the expected logoutMessage is
     * the decoded text.
     */
    private static final String LOGOUT = "{\"Type\":\"-1\",\"logout\":\"1\",\"Message\":\"Sess\\\\u00e3o terminada\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private ListaPlanoTreino plan;

    @Before
    public void setUp() {
        // A new process: Android creates the manifest's providers as it starts, which Robolectric
        // leaves to the test, and no started activity has told the service it is in the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The flag is static, so it is reset here rather than left as an earlier test set it.
        HMSMessageService.inForeground = false;
        prefs = app.getSharedPreferences("com.virtualgym", Context.MODE_PRIVATE);
        // commit() writes at once, so the values are in place before the service reads them.
        prefs.edit().putString("username", "ana").putString("password", "segredo").putString("mTitle", "Plano").commit();
        ListaPlanoTreino.removeSingletonInstance();
        // Kept so it can be compared by identity: a logout replaces the singleton, and the next
        // getSingletonInstance then returns a different object.
        plan = ListaPlanoTreino.getSingletonInstance();
    }

    private void taskBasedOn(Class<? extends Activity> base) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app, base);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void receiveLogout() {
        Robolectric.buildService(HMSMessageService.class).create().get().onMessageReceived(new RemoteMessage(LOGOUT, "m1"));
    }

    private void assertLoggedOut(Intent login) {
        assertEquals(VirtualGymMainLoginActivity.class.getName(), login.getComponent().getClassName());
        // The back stack is cleared and the login screen starts as a new task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNotSame(plan, ListaPlanoTreino.getSingletonInstance());
    }

    @Test
    public void inTheForegroundLogsOutAtOnce() {
        taskBasedOn(MainActivity.class);
        // A resumed activity puts the process in the foreground, so the logout acts at once.
        Robolectric.buildActivity(MainActivity.class).setup();

        receiveLogout();

        Intent login = shadowOf(app).getNextStartedActivity();
        assertLoggedOut(login);
        assertEquals("Sessão terminada", login.getStringExtra("logoutMessage"));
        assertFalse(prefs.contains("password"));
        assertFalse(prefs.contains("mTitle"));
        assertEquals("ana", prefs.getString("username", null));
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void inTheBackgroundLogsOutOnceWhenAnActivityStarts() {
        taskBasedOn(MainActivity.class);

        receiveLogout();

        // In the background the password is removed at once, but the login screen and the plan
        // change wait.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertSame(plan, ListaPlanoTreino.getSingletonInstance());
        assertFalse(prefs.contains("password"));

        // Starting MainActivity now carries out the pending logout, without the message text.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertLoggedOut(login);
        assertFalse(login.hasExtra("logoutMessage"));

        // Stopping and starting again triggers nothing more, so the pending logout runs once.
        main.pause().stop();
        main.start();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withNoLoggedInTaskChangesNothing() {
        // A task based on the login screen means no one is logged in, so the message changes
        // nothing.
        taskBasedOn(VirtualGymMainLoginActivity.class);
        Robolectric.buildActivity(VirtualGymMainLoginActivity.class).setup();

        receiveLogout();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("segredo", prefs.getString("password", null));
        assertSame(plan, ListaPlanoTreino.getSingletonInstance());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
