/*
 * ironSource rewarded video: MainAdUtils.init starts no ironSource SDK in this build, so there is
 * no ad.
 */
package com.m2.m2frame;

public class IronSourceUtil {
    private static IronSourceUtil mIronSourceUtil = null;

    public static IronSourceUtil getInstance() {
        if (mIronSourceUtil == null)
            mIronSourceUtil = new IronSourceUtil();
        return mIronSourceUtil;
    }

    // Answers "loadfail" as AppLovinUtil does when it has no ad.
    public void showVideo() {
        AppLovinUtil.getInstance().onShowVideoResult(AppLovinUtil.WATCH_STATUS_LOADFAIL);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
