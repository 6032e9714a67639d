/*
 * Unity Ads rewarded video: MainAdUtils.init starts no Unity Ads SDK in this build, so there is no
 * ad.
 */
package com.m2.m2frame;

public class UnityAdUtil {
    private static UnityAdUtil mUnityAdUtil = null;

    public static UnityAdUtil getInstance() {
        if (mUnityAdUtil == null)
            mUnityAdUtil = new UnityAdUtil();
        return mUnityAdUtil;
    }

    // Answers "loadfail" as AppLovinUtil does when it has no ad.
    public void showVideo() {
        AppLovinUtil.getInstance().onShowVideoResult(AppLovinUtil.WATCH_STATUS_LOADFAIL);
    }
}
