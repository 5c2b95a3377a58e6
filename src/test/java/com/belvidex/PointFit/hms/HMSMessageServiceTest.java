/*
 * Feeds HMSMessageService JSON bodies and reads the results back from Robolectric shadows: the
 * single posted notification's texts, the intents its content and action PendingIntents wrap, and
 * the broadcasts sent. The cases pin how Type picks the title, text and target, how escaped text
 * is decoded, and how a task based on MainActivity changes where type 0 leads.
 */
package com.belvidex.PointFit.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvidex.PointFit.R;
import com.belvidex.PointFit.VirtualGymMainLoginActivity;
import com.belvidex.PointFit.navigationdrawer.MainActivity;
import com.huawei.hms.push.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HMSMessageServiceTest {
    /**
     * 0x04000000 | 0x20000000 = 0x24000000: an existing instance is brought forward and, when it
     * is already on top, reused.
     */
    private static final int OPEN_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    private final Application app = RuntimeEnvironment.getApplication();
    private HMSMessageService service;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so the notification and broadcast
        // records start empty.
        service = Robolectric.buildService(HMSMessageService.class).create().get();
    }

    /**
     * Fails unless exactly one notification has been posted in total, so it can be called only
     * once per test; a second message must go to the service directly, as the badge test does.
     */
    private Notification receive(String json) {
        service.onMessageReceived(new RemoteMessage(json, "m1"));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static Intent opened(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    /**
     * Null when the key is absent; the value may be a styled CharSequence, so it is turned into a
     * plain String for assertEquals.
     */
    private static String extra(Notification notification, String key) {
        CharSequence value = notification.extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }

    @Test
    public void messageBecomesNotificationWithDecodedTexts() {
        // Each doubled backslash in the Java literal becomes a single backslash after JSON
        // parsing, so the text holds non-lossy escapes: u00e7 in hex and 343 in octal (3·64 + 4·8
        // + 3 = 227, which is ã). The assertions require them decoded.
        Notification notification = receive("{\"Type\":\"3\",\"Title\":\"Avalia\\\\u00e7\\\\u00e3o\",\"Message\":\"Amanh\\\\343 \\\\u00e0s 9h\",\"Professor\":\"Rita\"}");

        assertEquals("Avaliação", extra(notification, Notification.EXTRA_TITLE));
        // For type 3 the text line is fcm_5 formatted with Professor; the decoded message goes to
        // the big text and the Mensagem extra.
        assertEquals(app.getString(R.string.fcm_5, "Rita"), extra(notification, Notification.EXTRA_TEXT));
        assertEquals("Amanhã às 9h", extra(notification, Notification.EXTRA_BIG_TEXT));
        Intent intent = opened(notification.contentIntent);
        assertEquals(VirtualGymMainLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(OPEN_FLAGS, intent.getFlags());
        assertEquals("Avaliação", intent.getStringExtra("Title"));
        assertEquals("Rita", intent.getStringExtra("From"));
        assertEquals("Amanhã às 9h", intent.getStringExtra("Mensagem"));
    }

    @Test
    public void typeOneWithUrlOpensTheUrl() {
        Notification notification = receive("{\"Type\":\"1\",\"Title\":\"Aula nova\",\"Message\":\"Ol\\\\u00e1 Ana\",\"Professor\":\"Rita\",\"Url\":\"https://pointfit.fitcloud.example/\"}");

        // Type 1 ignores Title: the title is fcm_1 formatted with the app name, the message is the
        // text, and fcm_2 with Professor is the summary.
        assertEquals(app.getString(R.string.fcm_1, "PointFit"), extra(notification, Notification.EXTRA_TITLE));
        assertEquals("Olá Ana", extra(notification, Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.fcm_2, "Rita"), extra(notification, Notification.EXTRA_SUMMARY_TEXT));
        Intent intent = opened(notification.contentIntent);
        // A Url makes the content intent an ACTION_VIEW on that address instead of the login
        // screen.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://pointfit.fitcloud.example/"), intent.getData());
    }

    @Test
    public void messageIdIsCarriedToTheLoginScreen() {
        Notification notification = receive("{\"Type\":\"2\",\"Title\":\"Plano\",\"Message\":\"Novo plano\",\"Professor\":\"Rita\",\"IdFuncionariosMensagens\":\"77\"}");

        assertEquals(app.getString(R.string.fcm_4) + "PointFit", extra(notification, Notification.EXTRA_TITLE));
        Intent intent = opened(notification.contentIntent);
        assertEquals(VirtualGymMainLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("77", intent.getStringExtra("messageToRead"));
        // Type 2 hands over the message id as messageToRead and leaves the message text out.
        assertFalse(intent.hasExtra("Mensagem"));
    }

    @Test
    public void deepLinkTypeCarriesItsIds() {
        Notification notification = receive("{\"Type\":\"8\",\"Title\":\"Pr\\\\u00e9mio\",\"Message\":\"x\",\"Professor\":\"Rita\",\"idResgatePremiosSocio\":\"15\",\"fk_idTipoLevantamento\":\"2\"}");

        assertEquals("Prémio", extra(notification, Notification.EXTRA_TITLE));
        // Type 8 shows the fixed fcm_8 string instead of Message; its two ids pass through as
        // string extras.
        assertEquals(app.getString(R.string.fcm_8), extra(notification, Notification.EXTRA_TEXT));
        Intent intent = opened(notification.contentIntent);
        assertEquals("15", intent.getStringExtra("idResgatePremiosSocio"));
        assertEquals("2", intent.getStringExtra("fk_idTipoLevantamento"));
    }

    @Test
    public void typeZeroGetsCloseAndOpenActionsOfTheLoggedInScreen() {
        // With this task, both type-0 intents point at MainActivity; the next test has no task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        Notification notification = receive("{\"Type\":\"0\",\"Title\":\"Aviso\",\"Message\":\"Piscina fechada\",\"Professor\":\"Rita\"}");

        assertEquals(1, notification.actions.length);
        assertEquals(app.getString(R.string.fcm_7), notification.actions[0].title.toString());
        Intent close = opened(notification.actions[0].actionIntent);
        assertEquals(MainActivity.class.getName(), close.getComponent().getClassName());
        // The close action carries "2" in messageToReadType0 and the content intent carries "1",
        // along with professor, message and title.
        assertEquals("2", close.getStringExtra("messageToReadType0"));
        Intent open = opened(notification.contentIntent);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(OPEN_FLAGS, open.getFlags());
        assertEquals("1", open.getStringExtra("messageToReadType0"));
        assertEquals("Rita", open.getStringExtra("profNot"));
        assertEquals("Piscina fechada", open.getStringExtra("messageNot"));
        assertEquals("Aviso", open.getStringExtra("titleNot"));
    }

    @Test
    public void typeZeroWithNoRunningTaskOpensTheLoginScreen() {
        // No task is set, so both the close action and the content intent go to the login screen.
        Notification notification = receive("{\"Type\":\"0\",\"Title\":\"Aviso\",\"Message\":\"Piscina fechada\",\"Professor\":\"Rita\"}");

        assertEquals(VirtualGymMainLoginActivity.class.getName(), opened(notification.actions[0].actionIntent).getComponent().getClassName());
        Intent open = opened(notification.contentIntent);
        assertEquals(VirtualGymMainLoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Piscina fechada", open.getStringExtra("messageNot"));
    }

    @Test
    public void badgeShowsOneLessAndNothingForOne() {
        // A badge of 3 broadcasts a count of 2; a badge of 1 would give 0, and then no broadcast
        // is sent.
        receive("{\"Type\":\"3\",\"Title\":\"a\",\"Message\":\"b\",\"Professor\":\"Rita\",\"badge\":\"3\"}");
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent badge = broadcasts.get(0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(2, badge.getIntExtra("badge_count", -1));
        assertEquals(app.getPackageName(), badge.getStringExtra("badge_count_package_name"));
        // The class comes from the package's launch intent, so this also checks that the login
        // screen is the launcher.
        assertEquals(VirtualGymMainLoginActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

        shadowOf(app).clearBroadcastIntents();
        service.onMessageReceived(new RemoteMessage("{\"Type\":\"3\",\"Title\":\"a\",\"Message\":\"b\",\"Professor\":\"Rita\",\"badge\":\"1\"}", "m2"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
