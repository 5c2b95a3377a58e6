package com.belvidex.PointFit;

import android.app.Activity;

/**
 * The launcher screen, where the user logs in. Push notifications and the remote logout open it
 * with their extras; what it shows belongs to the rest of the app.
 */
public class VirtualGymMainLoginActivity extends Activity {
}
