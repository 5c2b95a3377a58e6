/*
 * Requests a fresh access token from the server using the username and password kept in shared
 * preferences. On success it stores the returned token back under "accessToken". It reports 1 for
 * success or 0 for failure to every registered observer, and each observer is dropped after that
 * single notification. A caller should therefore register its observer before calling
 * `generateAccessToken`. A static counter caps how many requests are sent, and once it passes five
 * each call reports failure at once without any network call.
 */
package com.belvidex.PointFit.library.tokenObserver;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belvidex.PointFit.library.Constants;
import com.belvidex.PointFit.library.RestClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenUtilities implements Subject {

    /**
     * Created lazily on the first `getInstance` call and then reused.
     */
    private static AccessTokenUtilities INSTANCE = null;
    private static SharedPreferences prefs;
    /**
     * Counts every call to `generateAccessToken`, and nothing in this class lowers it. The sixth
     * call raises it to 6, which is more than 5, so that call only notifies 0.
     */
    public static int maxRequest = 0;

    private static Boolean generatingToken = false;
    private static final Object sync = new Object();

    /**
     * Holds the observers waiting for the outcome of the next request. `notifyObservers` empties
     * this list.
     */
    private ArrayList<TokenObserver> mObservers = new ArrayList<TokenObserver>();

    public static AccessTokenUtilities getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccessTokenUtilities();
        }
        return INSTANCE;
    }

    private AccessTokenUtilities() {
    }

    public void generateAccessToken(final Activity activity, Context context, final ProgressDialog progressDialog) {
        maxRequest++;
        // stop requesting new tokens after too many attempts
        if (maxRequest > 5) {
            notifyObservers(0);
            if (progressDialog!=null) progressDialog.dismiss();
        }
        else {
            // Kept in a static field so the response callback writes the token into the same
            // preferences file.
            prefs = activity.getSharedPreferences("com.virtualgym", Context.MODE_PRIVATE);
            JSONObject jsonInput = new JSONObject();
            try {
                // A missing username or password is sent as an empty string.
                jsonInput.put("username", prefs.getString("username", ""));
                jsonInput.put("password", prefs.getString("password", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            StringEntity entity = new StringEntity(jsonInput.toString(), "UTF-8");
            // The shared `currentToken` is cleared before the token request is posted.
            RestClient.currentToken = "";
            RestClient.postJson(context, Constants.BASE_URL, "apiUsers.php?method=generateTokenByClient", entity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // If decoding fails, the string stays empty, `new JSONObject("")` throws, and
                    // the catch below reports 0.
                    String searchResponse = "";
                    try {
                        searchResponse = new String(response, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject output = new JSONObject(searchResponse);
                        // A missing key or a non-numeric value throws and ends in the catch that
                        // reports 0. Only the value 1 counts as success.
                        int res = Integer.parseInt(output.getString("successGenerateTokenByClient"));
                        if (res == 1) {
                            // The token is saved before notifying, and `apply` updates the
                            // in-memory preferences at once, so observers that read "accessToken"
                            // see the new value.
                            prefs.edit().putString("accessToken", output.getString("token")).apply();
                            notifyObservers(1);
                            if (progressDialog!=null) progressDialog.dismiss();
                        } else {
                            notifyObservers(0);
                            if (progressDialog!=null) progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyObservers(0);
                        if (progressDialog!=null) progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    notifyObservers(0);
                    if (progressDialog!=null) progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void registerObserver(TokenObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(TokenObserver observer) {
        if (mObservers.contains(observer)) {
            mObservers.remove(observer);
        }
    }

    @Override
    public void notifyObservers(Integer res) {
        // each observer is notified once and then unregistered
        for (Iterator<TokenObserver> it = mObservers.iterator(); it.hasNext(); ) {
            TokenObserver observer = it.next();
            observer.onTokenChange(res);
            it.remove();
        }
    }
}
