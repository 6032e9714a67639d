/*
 * Stand-in for the Adjust SDK (not served): session parameters are kept and go with the session
 * start, which is logged instead of sent.
 */
package com.adjust.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Adjust {
    private static final String TAG = "Adjust";
    private static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<String, String>();

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "session start appToken=" + config.appToken + " environment=" + config.environment
                + " sessionCallbackParameters=" + sessionCallbackParameters);
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }
}
