/*
 * GDT rewarded video: MainAdUtils.init starts no GDT SDK in this build, so there is no ad.
 */
package com.m2.m2frame;

public class GDTSdkUtil {
    private static GDTSdkUtil mGDTSdkUtil = null;

    public static GDTSdkUtil getInstance() {
        if (mGDTSdkUtil == null)
            mGDTSdkUtil = new GDTSdkUtil();
        return mGDTSdkUtil;
    }

    // Answers "loadfail" as AppLovinUtil does when it has no ad.
    public void showVideo() {
        AppLovinUtil.getInstance().onShowVideoResult(AppLovinUtil.WATCH_STATUS_LOADFAIL);
    }
}
