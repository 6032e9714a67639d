/*
 * Stand-in for the outside class com.unity.tz.s, whose code this project does not have: r, called
 * as the game activity starts, only logs.
 */
package com.unity.tz;

import android.app.Activity;
import android.util.Log;

public class s {
    public static void r(Activity activity) {
        Log.d("com.unity.tz", "r " + activity.getClass().getName());
    }
}
