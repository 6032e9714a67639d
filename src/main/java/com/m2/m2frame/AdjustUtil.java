/*
 * Adjust attribution, started with the manifest's app token; session parameters added before
 * onCreate go with the session start.
 */
package com.m2.m2frame;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

public class AdjustUtil {
    private static AdjustUtil mAdjustUtil = null;

    public static AdjustUtil getInstance() {
        if (mAdjustUtil == null)
            mAdjustUtil = new AdjustUtil();
        return mAdjustUtil;
    }

    public void onCreate(Application application) {
        AdjustConfig config = new AdjustConfig(application, PlatformInfo.getInfoWithKey("ADJUST_APP_TOKEN", ""), AdjustConfig.ENVIRONMENT_SANDBOX);
        Adjust.onCreate(config);
    }

    public void addSessionCallbackParameter(String key, String value) {
        Adjust.addSessionCallbackParameter(key, value);
    }
}
