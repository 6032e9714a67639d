/*
 * ThinkingData (TD) analytics, started with the manifest's settings; it publishes its distinct id
 * through PlatformInfo.distinctId.
 */
package com.m2.m2frame;

import android.app.Application;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONObject;

public class TDSDKUtil {
    private static TDSDKUtil mTDSDKUtil = null;
    private ThinkingAnalyticsSDK instance;

    public static TDSDKUtil getInstance() {
        if (mTDSDKUtil == null)
            mTDSDKUtil = new TDSDKUtil();
        return mTDSDKUtil;
    }

    public void onCreate(Application application) {
        instance = ThinkingAnalyticsSDK.sharedInstance(application,
                PlatformInfo.getInfoWithKey("TD_APP_ID", ""), PlatformInfo.getInfoWithKey("TD_SERVER_URL", ""));
        PlatformInfo.distinctId = instance.getDistinctId();
    }

    public String getDeviceId() {
        return instance == null ? "" : instance.getDeviceId();
    }

    // device_model among them; null before TD has started.
    public JSONObject getPresetProperties() {
        return instance == null ? null : instance.getPresetProperties();
    }
}
