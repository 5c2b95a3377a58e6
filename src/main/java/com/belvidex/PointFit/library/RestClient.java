package com.belvidex.PointFit.library;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * The app's one HTTP client. Every request carries currentToken in its Authorization header.
 */
public class RestClient {

    private static final AsyncHttpClient client = new AsyncHttpClient();
    public static String currentToken = "";

    /** Posts the JSON entity to baseUrl + url. */
    public static void postJson(Context context, String baseUrl, String url, HttpEntity entity, AsyncHttpResponseHandler responseHandler) {
        // Read on every call, so a changed currentToken is sent from the next post on.
        client.addHeader("Authorization", currentToken);
        client.post(context, baseUrl + url, entity, Constants.CONTENT_TYPE_JSON, responseHandler);
    }
}
