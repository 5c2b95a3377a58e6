/*
 * Turns incoming HMS push messages into either a remote logout or a system notification, and
 * tracks whether the app process is in the foreground. onCreate registers the service with the
 * process lifecycle, so onMoveToForeground and onMoveToBackground keep the static inForeground
 * flag current. onMessageReceived flattens the JSON payload into a string map, decodes Title and
 * Message, and branches on the numeric "Type" value. A logout that arrives while the app is in the
 * background is parked in doOnMoveToForegroundOperation and dataToReload, and the next ON_START
 * replays it through logout. All other types build a notification whose tap target and extras
 * depend on Type and on which keys the payload carries.
 */
package com.belvidex.PointFit.hms;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.belvidex.PointFit.R;
import com.belvidex.PointFit.VirtualGymMainLoginActivity;
import com.belvidex.PointFit.fcm.FcmBadgeService;
import com.belvidex.PointFit.library.ConstantsNew;
import com.belvidex.PointFit.library.LayoutUtilities;
import com.belvidex.PointFit.library.ListaPlanoTreino;
import com.belvidex.PointFit.navigationdrawer.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HMSMessageService extends HmsMessageService implements LifecycleObserver {

    /**
     * Set to the service itself in onCreate and held statically.
     */
    private static Context appContext;
    /**
     * Static, so every reader sees the last process-level transition; onMessageReceived reads it
     * to decide whether to open the login screen now or defer it.
     */
    public static boolean inForeground;
    private NotificationManager mNotificationManager;
    /**
     * Pending-logout pair: this flag and dataToReload are set together when a logout arrives in
     * the background, and both are cleared on the next ON_START whether or not they were used.
     */
    boolean doOnMoveToForegroundOperation = false;
    Map<String, String> dataToReload = null;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Observing ProcessLifecycleOwner makes ON_START and ON_STOP follow the whole app process
        // coming to the foreground or going to the background, not this service's own lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // The deferred logout passes showMessage false, so the stored Message is not read and no
        // logoutMessage extra is added.
        if(doOnMoveToForegroundOperation && dataToReload!=null)
            logout(dataToReload,false);

        // Clearing after the check means a deferred logout is replayed at most once.
        doOnMoveToForegroundOperation = false;
        dataToReload = null;

        inForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        inForeground = false;
    }

    /**
     * Drops the cached ListaPlanoTreino singleton, removes the saved password and mTitle from the
     * "com.virtualgym" preferences, resets ConstantsNew.firstTimeMenu, and starts the login
     * activity in a fresh task. data is read only when showMessage is true, and then it must hold
     * a "Message" entry, because that value is compared against the literal text "null".
     */
    public void logout(Map<String, String> data,boolean showMessage){

        ListaPlanoTreino planoTreino = ListaPlanoTreino.getSingletonInstance();
        planoTreino.removeSingletonInstance();

        SharedPreferences prefs = getSharedPreferences("com.virtualgym", MODE_PRIVATE);
        prefs.edit().remove("password").apply();
        prefs.edit().remove("mTitle").apply();

        ConstantsNew.firstTimeMenu = true;

        Intent loginScreen = new Intent(getApplicationContext(), VirtualGymMainLoginActivity.class);
        // CLEAR_TASK with NEW_TASK wipes the existing back stack, so Back cannot return to screens
        // of the ended session; NEW_TASK is also required because the activity is started from a
        // service context.
        loginScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if(showMessage)
        {
            // A Message whose value is the string "null" is replaced by the fixed fallback text.
            if(!data.get("Message").equals("null"))
                loginScreen.putExtra("logoutMessage", data.get("Message"));
            else
                loginScreen.putExtra("logoutMessage", "Outro dispositivo acedeu à sua conta");
        }

        startActivity(loginScreen);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("TESTE2","onMessageReceived");
        Log.d("TESTE2","var -> "+remoteMessage.getData());

        // The HMS data payload arrives as a JSON string; if it cannot be parsed as a JSON object,
        // handling ends here and nothing is posted.
        JSONObject jObject;
        try {
            jObject = new JSONObject(remoteMessage.getData());
        } catch (JSONException err){
            return;
        }

        Map<String, String> data = new HashMap<>();
        // Every value is stored in its string form, so numeric fields such as Type and badge must
        // be parsed back with Integer.parseInt later; a key whose read throws is skipped.
        for(Iterator<String> iter = jObject.keys(); iter.hasNext();) {
            String key = iter.next();
            try {
                data.put(key,jObject.getString(key));
            } catch (JSONException e) { }

        }
        for (String key: data.keySet()) {
            Log.d("TESTE2","key -> "+key);
            Log.d("TESTE2","data -> "+data.get(key));
        }

        // Title and Message are replaced by their LayoutUtilities.decodeFromNonLossyAscii form
        // before any other use, including the logout text and every notification field below.
        if(data.containsKey("Title"))
        {
            String textToReplace = data.get("Title");
            data.put("Title",LayoutUtilities.decodeFromNonLossyAscii(textToReplace));
        }
        if(data.containsKey("Message"))
        {
            String textToReplace = data.get("Message");
            data.put("Message",LayoutUtilities.decodeFromNonLossyAscii(textToReplace));
        }

        if (data != null) {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                Log.i("FCM", key + ": " + value);
            }

            Log.i("FCM", "Message ID: " + remoteMessage.getMessageId());

            // Remote logout: clear credentials, deferring the login screen until the app is in foreground
            try {
                // Type -1 with logout 1 marks a remote logout. If either key is missing or not
                // numeric, parseInt throws, the catch prints the trace, and the message continues
                // to notification handling.
                if (Integer.parseInt(data.get("Type")) == -1 && Integer.parseInt(data.get("logout")) == 1) {
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    // Every running task is scanned, and the logout acts only for a task whose
                    // base activity class name contains the navigation-drawer MainActivity.
                    // Credentials are cleared here at once, even when the login screen itself is
                    // deferred.
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
                    String activityName;
                    for (ActivityManager.RunningTaskInfo task : taskInfo) {
                        activityName = task.baseActivity.getClassName();

                        if (activityName.contains(".navigationdrawer.MainActivity")) {
                           SharedPreferences prefs = getSharedPreferences("com.virtualgym", MODE_PRIVATE);
                            prefs.edit().remove("password").apply();
                            prefs.edit().remove("mTitle").apply();

                            ConstantsNew.firstTimeMenu = true;

                            // In the foreground the login screen opens now with the logout
                            // message; otherwise the payload is kept so onMoveToForeground can
                            // finish the logout when the user returns.
                            if(inForeground) {
                                logout(data,true);
                            } else {
                                doOnMoveToForegroundOperation = true;
                                dataToReload = data;
                            }
                        }
                    }
                    // Every remote-logout message returns here, so no notification is posted, even
                    // when no matching task was found.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Masking with 0xfffffff keeps the low 28 bits of the clock, giving a non-negative int
            // up to 268435455. It serves as both notification id and PendingIntent request code,
            // so messages arriving at different milliseconds do not replace each other.
            Integer NOTIFICATION_ID = (int) (System.currentTimeMillis() & 0xfffffff);
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = "my_channel_01";

            // Notification channels exist only from API 26; on older versions the builder's
            // channel id has no effect.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                CharSequence name = getString(R.string.notification_channel);
                String Description = getString(R.string.notification_channel);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(Description);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(mChannel);
            }

            Bitmap icon1 = BitmapFactory.decodeResource(getResources(), R.drawable.logo_gym);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.getBaseContext(), CHANNEL_ID);

            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.drawable.ic_gcm_small);
            mBuilder.setLargeIcon(icon1);

            Intent intent;

            // Type 1 without a questionnaire key opens the payload's Url through ACTION_VIEW;
            // every other type opens the app.
            if (Integer.parseInt(data.get("Type")) == 1&&!data.containsKey("fk_idTipoQuestionario")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("Url")));
                mBuilder.setContentTitle(String.format(getString(R.string.fcm_1), "PointFit"));
                mBuilder.setContentText(data.get("Message")).setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("Message")).setBigContentTitle(data.get("Title")).setSummaryText(String.format(getString(R.string.fcm_2),data.get("Professor")) ));

            } else {

                // Default text; the branches below overwrite it for types 1 and 3 to 10, so only
                // type 2 and unknown types keep it.
                mBuilder.setContentText(String.format(getString(R.string.fcm_3), data.get("Professor")));

                if (Integer.parseInt(data.get("Type")) == 1) {
                    mBuilder.setContentTitle(String.format(getString(R.string.fcm_1), "PointFit"));
                    mBuilder.setContentText(data.get("Message")).setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("Message")).setBigContentTitle(data.get("Title")).setSummaryText(String.format(getString(R.string.fcm_2),data.get("Professor"))));
                } else if (Integer.parseInt(data.get("Type")) == 2) {
                    mBuilder.setContentTitle(getString(R.string.fcm_4) + "PointFit");
                } else if (Integer.parseInt(data.get("Type")) == 3) {
                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(String.format(getString(R.string.fcm_5), data.get("Professor")));
                } else if (Integer.parseInt(data.get("Type")) == 4) {
                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(String.format(getString(R.string.fcm_5), data.get("Professor")));
                } else if (Integer.parseInt(data.get("Type")) == 5) {
                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(String.format(getString(R.string.fcm_5), data.get("Professor")));
                } else if (Integer.parseInt(data.get("Type")) == 6) {
                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(String.format(getString(R.string.fcm_5), data.get("Professor")));
                } else if (Integer.parseInt(data.get("Type")) == 7) {
                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(String.format(getString(R.string.fcm_5), data.get("Professor")));
                } else if (Integer.parseInt(data.get("Type")) == 8) {

                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(getString(R.string.fcm_8));
                } else if (Integer.parseInt(data.get("Type")) == 9) {

                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(getString(R.string.fcm_9));
                } else if (Integer.parseInt(data.get("Type")) == 10) {

                    mBuilder.setContentTitle(data.get("Title"));
                    mBuilder.setContentText(getString(R.string.fcm_10));
                } else {
                    mBuilder.setContentTitle(String.format(getString(R.string.fcm_6), "PointFit"));
                }

                // The tap opens the login activity, and the extras added below tell it which
                // content to show.
                intent = new Intent(this, VirtualGymMainLoginActivity.class);

                // Payloads carrying IdFuncionariosMensagens or fk_idTipoQuestionario, and types 7
                // to 10, pass ids for a specific screen; the rest pass title, sender and message
                // text directly.
                if (data.containsKey("IdFuncionariosMensagens")||Integer.parseInt(data.get("Type")) == 7|| Integer.parseInt(data.get("Type")) == 8|| Integer.parseInt(data.get("Type")) == 9|| Integer.parseInt(data.get("Type")) == 10|| data.containsKey("fk_idTipoQuestionario")) {
                    // Type is tested before the questionnaire key, so a type 6 to 10 payload that
                    // also has fk_idTipoQuestionario gets its type's extras rather than
                    // fk_idQuestionarios.
                    if (Integer.parseInt(data.get("Type")) == 6) {
                        intent.putExtra("messageToReadAppointments", data.get("idTarefa"));
                        intent.putExtra("data_tarefa", data.get("data_tarefa"));
                    } else if (Integer.parseInt(data.get("Type")) == 7) {
                        intent.putExtra("openPreReserve", "");
                        // When idPreReservasPT is 0, only messageDialog is passed; otherwise only
                        // the id is passed. A missing or non-numeric idPreReservasPT throws here.
                        if (Integer.parseInt(data.get("idPreReservasPT")) == 0) {
                            intent.putExtra("messageDialog", data.get("messageDialog"));
                        } else {
                            intent.putExtra("idPreReservasPT", data.get("idPreReservasPT"));
                        }
                    } else if (Integer.parseInt(data.get("Type")) == 8) {
                        intent.putExtra("idResgatePremiosSocio", data.get("idResgatePremiosSocio"));
                        intent.putExtra("fk_idTipoLevantamento", data.get("fk_idTipoLevantamento"));
                    }else if (Integer.parseInt(data.get("Type")) == 9) {
                        intent.putExtra("idConteudosMedia", data.get("idConteudosMedia"));
                    }else if (Integer.parseInt(data.get("Type")) == 10) {
                        intent.putExtra("fk_idFuncionariosAtividadesGrupo", data.get("fk_idFuncionariosAtividadesGrupo"));
                        intent.putExtra("data_atividade", data.get("data_atividade"));
                        intent.putExtra("Message", data.get("messageTextInside"));
                    }else if (data.containsKey("fk_idTipoQuestionario")) {
                        intent.putExtra("fk_idQuestionarios", data.get("fk_idQuestionarios"));
                    } else {
                        intent.putExtra("messageToRead", data.get("IdFuncionariosMensagens"));
                    }
                    mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(data.get("Message")).setBigContentTitle(data.get("Title")).setSummaryText(String.format(getString(R.string.fcm_2),data.get("Professor"))));
                } else {
                    intent.putExtra("Title", data.get("Title"));
                    intent.putExtra("From", data.get("Professor"));
                    intent.putExtra("Mensagem", data.get("Message"));
                    mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(data.get("Message")).setBigContentTitle(data.get("Title")).setSummaryText(String.format(getString(R.string.fcm_2),data.get("Professor"))));
                }

            }
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target
            // activity, delivering the intent through onNewIntent instead of stacking another
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            Intent intentFechar = null;
            Intent intentAbrir = null;

            // Type 0 gets a close action plus an open target; every other type uses the single
            // intent built above.
            if (Integer.parseInt(data.get("Type")) != 0) {

                // The per-notification request code combined with FLAG_UPDATE_CURRENT gives each
                // notification its own PendingIntent, so one message's extras do not overwrite
                // another's.
                PendingIntent contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(contentIntent);

            } else {

                // Both the close and open intents target whichever entry point matches the current
                // screen. The open intent carries the sender, message and title with
                // messageToReadType0 set to "1", while the close one carries only
                // messageToReadType0 set to "2".
                try {
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    // Only the top activity of the front task is inspected. Login-flow screens,
                    // or no task at all, route to the login activity, anything else goes to MainActivity.
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                    // An empty task list is treated as the login activity, so the login branch
                    // below is taken.
                    String activityName = taskInfo.isEmpty() ? VirtualGymMainLoginActivity.class.getName() : taskInfo.get(0).topActivity.getClassName();

                    if (activityName.contains("VirtualGymRegistActivity") || activityName.contains("VirtualGymForgotPasswordActivity") || activityName.contains("VirtualGymInsertEmail") || activityName.contains("VirtualGymLoginActivity") || activityName.contains("VirtualGymMainLoginActivity") || activityName.contains("Launcher") || activityName.contains("VirtualGymMenu")) {
                        intentFechar = new Intent(this, VirtualGymMainLoginActivity.class);
                        intentFechar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intentAbrir = new Intent(this, VirtualGymMainLoginActivity.class);
                        intentAbrir.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intentAbrir.putExtra("messageToReadType0", "1");
                        intentAbrir.putExtra("profNot", data.get("Professor"));
                        intentAbrir.putExtra("messageNot", data.get("Message"));
                        intentAbrir.putExtra("titleNot", data.get("Title"));
                        intentFechar.putExtra("messageToReadType0", "2");
                    } else {
                        intentFechar = new Intent(this, MainActivity.class);
                        intentFechar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intentAbrir = new Intent(this, MainActivity.class);
                        intentAbrir.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intentAbrir.putExtra("messageToReadType0", "1");
                        intentAbrir.putExtra("profNot", data.get("Professor"));
                        intentAbrir.putExtra("messageNot", data.get("Message"));
                        intentAbrir.putExtra("titleNot", data.get("Title"));
                        intentFechar.putExtra("messageToReadType0", "2");
                    }
                } catch (Exception e) {

                }

                // Request code 1 is fixed, so every type 0 notification's close action shares one
                // PendingIntent slot, updated by the newest message; the open intent instead uses
                // the per-notification code with FLAG_CANCEL_CURRENT.
                PendingIntent contentIntentFechar = PendingIntent.getActivity(this, 1, intentFechar, PendingIntent.FLAG_UPDATE_CURRENT);

                mBuilder.addAction(R.drawable.icon_not_fechar, getString(R.string.fcm_7), contentIntentFechar);
                // The maximum priority makes the notification heads-up on pre-O devices.
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                PendingIntent contentIntentAbrir = PendingIntent.getActivity(this, NOTIFICATION_ID, intentAbrir, PendingIntent.FLAG_CANCEL_CURRENT);
                mBuilder.setContentIntent(contentIntentAbrir);

            }

            // Posting with the same id used as the request codes ties each PendingIntent to its
            // notification.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

            // The badge count shown is one less than the payload's badge: for example, 3 shows 2,
            // while 1 or less shows nothing. A payload without a badge key leaves the badge
            // untouched.
            if(data.containsKey("badge") && Integer.parseInt(data.get("badge")) - 1 > 0 ) {
                FcmBadgeService.showBadge(getApplicationContext(), Integer.parseInt(data.get("badge")) - 1);
            }

        }
    }

    /**
     * Only defers to the superclass; the new token is not stored or sent anywhere in this class.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
