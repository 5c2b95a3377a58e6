/*
 * Runs AccessTokenUtilities.generateAccessToken under Robolectric against a local HTTPS server and
 * checks the result codes that it reports to a registered observer. Each test writes credentials
 * into the app's preferences, makes one call, and then checks the reported code, the stored token
 * and the progress dialog. The static limit maxRequest is reset in setUp and raised in one test to
 * show that no request is made at the limit.
 */
package com.belvidex.PointFit.library.tokenObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.belvidex.PointFit.Await;
import com.belvidex.PointFit.VirtualGymMainLoginActivity;
import com.belvidex.PointFit.library.RestClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Against the stand-in server (stubs/server) and its accounts.properties. */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenUtilitiesTest {
    private Activity activity;
    private SharedPreferences prefs;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        Await.stubServer();
        // maxRequest is static and keeps its value between tests, so it is reset here after the
        // limit test sets it to 5.
        AccessTokenUtilities.maxRequest = 0;
        activity = Robolectric.buildActivity(VirtualGymMainLoginActivity.class).setup().get();
        prefs = activity.getSharedPreferences("com.virtualgym", Context.MODE_PRIVATE);
        // Each result code that the shared instance reports is appended to this test's list.
        AccessTokenUtilities.getInstance().registerObserver(results::add);
    }

    private void logIn(String username, String password) {
        // commit() writes synchronously, so the credentials are stored before the call under test
        // starts.
        prefs.edit().putString("username", username).putString("password", password).commit();
    }

    @Test
    public void knownAccountGetsAToken() {
        logIn("ana.silva@pointfit.example", "Treino2026");
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();

        AccessTokenUtilities.getInstance().generateAccessToken(activity, activity, dialog);
        Await.until(() -> !results.isEmpty());

        assertEquals(Collections.singletonList(1), results);
        // The stored token must be exactly 48 lowercase hex digits.
        assertTrue(prefs.getString("accessToken", "").matches("[0-9a-f]{48}"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongPasswordGetsZeroAndStoresNothing() {
        logIn("ana.silva@pointfit.example", "Treino2025");

        // A null dialog is accepted on this path.
        AccessTokenUtilities.getInstance().generateAccessToken(activity, activity, null);
        Await.until(() -> !results.isEmpty());

        assertEquals(Collections.singletonList(0), results);
        assertFalse(prefs.contains("accessToken"));
    }

    @Test
    public void sixthTryGetsZeroWithoutARequest() {
        logIn("ana.silva@pointfit.example", "Treino2026");
        AccessTokenUtilities.maxRequest = 5;
        RestClient.currentToken = "anterior";

        // There is no wait here, because at the limit the 0 is reported before the call returns,
        // and the unchanged currentToken shows that no request replaced it.
        AccessTokenUtilities.getInstance().generateAccessToken(activity, activity, null);

        assertEquals(Collections.singletonList(0), results);
        assertEquals("anterior", RestClient.currentToken);
    }
}
