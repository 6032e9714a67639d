/*
 * Facebook Audience Network rewarded video: MainAdUtils.init starts no Facebook Audience Network
 * SDK in this build, so there is no ad.
 */
package com.m2.m2frame;

public class FBAdUtil {
    private static FBAdUtil mFBAdUtil = null;

    public static FBAdUtil getInstance() {
        if (mFBAdUtil == null)
            mFBAdUtil = new FBAdUtil();
        return mFBAdUtil;
    }

    // Answers "loadfail" as AppLovinUtil does when it has no ad.
    public void showVideo() {
        AppLovinUtil.getInstance().onShowVideoResult(AppLovinUtil.WATCH_STATUS_LOADFAIL);
    }

    public void onDestroy() {
    }
}
