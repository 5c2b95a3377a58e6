/*
 * Stand-in for the push kit's com.huawei.hms.push.HmsMessageService, which no registry here
 * serves: the service that the kit hands push messages and new push tokens to. The app overrides
 * both calls; the kit's delivery itself is not part of this stand-in.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
