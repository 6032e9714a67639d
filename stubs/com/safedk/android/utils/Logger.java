/*
 * Stand-in for SafeDK's Logger (an ad-monitoring SDK, not rebuilt here): writes to Android's log.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
