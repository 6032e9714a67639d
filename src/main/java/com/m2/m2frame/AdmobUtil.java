/*
 * AdMob rewarded video: MainAdUtils.init starts no AdMob SDK in this build, so there is no ad.
 */
package com.m2.m2frame;

public class AdmobUtil {
    private static AdmobUtil mAdmobUtil = null;

    public static AdmobUtil getInstance() {
        if (mAdmobUtil == null)
            mAdmobUtil = new AdmobUtil();
        return mAdmobUtil;
    }

    // Answers "loadfail" as AppLovinUtil does when it has no ad.
    public void showVideo() {
        AppLovinUtil.getInstance().onShowVideoResult(AppLovinUtil.WATCH_STATUS_LOADFAIL);
    }
}
