package com.belvidex.PointFit.library;

/**
 * Flags shared by the app's screens.
 */
public class ConstantsNew {

    /** True until the menu has been shown once for the logged-in user; a logout sets it again. */
    public static boolean firstTimeMenu = true;
}
