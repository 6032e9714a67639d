/*
 * Vungle rewarded video: MainAdUtils.init starts no Vungle SDK in this build, so there is no ad.
 */
package com.m2.m2frame;

public class VungleUtil {
    private static VungleUtil mVungleUtil = null;

    public static VungleUtil getInstance() {
        if (mVungleUtil == null)
            mVungleUtil = new VungleUtil();
        return mVungleUtil;
    }

    // Answers "loadfail" as AppLovinUtil does when it has no ad.
    public void showVideo() {
        AppLovinUtil.getInstance().onShowVideoResult(AppLovinUtil.WATCH_STATUS_LOADFAIL);
    }
}
