/*
 * Stand-in for the push kit's com.huawei.hms.push.RemoteMessage, which no registry here serves:
 * one push message, its data as JSON text and its id.
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String mData;
    private final String mMessageId;

    public RemoteMessage(String data, String messageId) {
        mData = data;
        mMessageId = messageId;
    }

    public String getData() {
        return mData;
    }

    public String getMessageId() {
        return mMessageId;
    }
}
