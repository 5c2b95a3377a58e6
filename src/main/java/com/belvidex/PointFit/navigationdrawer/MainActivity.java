package com.belvidex.PointFit.navigationdrawer;

import android.app.Activity;

/**
 * The logged-in user's main screen. A task based on it tells HMSMessageService that a user is
 * logged in; what it shows belongs to the rest of the app.
 */
public class MainActivity extends Activity {
}
