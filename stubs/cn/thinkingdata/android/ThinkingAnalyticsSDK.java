/*
 * Stand-in for the ThinkingData SDK (not served): ids made once and kept across starts, preset
 * properties read from the device. Nothing is sent.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private final String deviceId;
    private final String distinctId;

    private ThinkingAnalyticsSDK(SharedPreferences prefs) {
        deviceId = kept(prefs, "device_id");
        distinctId = kept(prefs, "distinct_id");
    }

    private static String kept(SharedPreferences prefs, String key) {
        if (!prefs.contains(key)) {
            prefs.edit().putString(key, UUID.randomUUID().toString()).apply();
        }
        return prefs.getString(key, "");
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        // Each call builds a new object here, whereas the ThinkingData SDK keeps one instance per
        // app id. The ids still match across calls because they are read from the same
        // preferences.
        ThinkingAnalyticsSDK sdk = new ThinkingAnalyticsSDK(context.getSharedPreferences("thinkingdata_" + appId, Context.MODE_PRIVATE));
        Log.i(TAG, "started appId=" + appId + " serverUrl=" + serverUrl + " distinctId=" + sdk.distinctId);
        return sdk;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("device_id", deviceId);
            properties.put("device_model", Build.MODEL);
            properties.put("os_version", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
