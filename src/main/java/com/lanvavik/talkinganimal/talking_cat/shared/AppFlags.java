/*
 * Process-wide switches: LEGACY_SDK is true below API 30, and the logging and debug toggles start
 * at DEBUG.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

import android.os.Build;

public class AppFlags {
    public static final boolean LEGACY_SDK = Build.VERSION.SDK_INT < 30;

    public static final boolean DEBUG = false;

    public static boolean loggingEnabled = DEBUG;
    public static boolean debugEnabled = DEBUG;
}
