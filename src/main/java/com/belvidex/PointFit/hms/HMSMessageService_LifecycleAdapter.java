/*
 * Routes process lifecycle events to an HMSMessageService: ON_START calls onMoveToForeground and
 * ON_STOP calls onMoveToBackground, while other events and onAny passes do nothing. When a
 * MethodCallsLogger is supplied, each callback runs only if approveCall, keyed by method name and
 * call type 1, allows it.
 */
package com.belvidex.PointFit.hms;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class HMSMessageService_LifecycleAdapter implements GeneratedAdapter {
    final HMSMessageService mReceiver;

    HMSMessageService_LifecycleAdapter(HMSMessageService receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if(!onAny) {
            if(event == Lifecycle.Event.ON_START) {
                if(!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                    this.mReceiver.onMoveToForeground();
                }
            } else if(event == Lifecycle.Event.ON_STOP) {
                if(!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                    this.mReceiver.onMoveToBackground();
                }
            }
        }

    }
}
