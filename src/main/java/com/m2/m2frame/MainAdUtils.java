/*
 * Static dispatch for rewarded video ads. init starts only AppLovin, and showVideo picks a
 * provider utility from a type string. The lifecycle methods forward to IronSource for pause and
 * resume and to FB for destroy.
 */
package com.m2.m2frame;

public class MainAdUtils {
    public static void init() {
        AppLovinUtil.getInstance().init();
    }

    public static void showVideo( String type) {
        // Matching is case-sensitive. An unrecognized type does nothing, so no showVideo result is
        // sent to the script for it.
        switch ( type ){
            case "vungle":
                VungleUtil.getInstance().showVideo();
                break;
            case "applovin":
                AppLovinUtil.getInstance().showVideo();
                break;
            case "admob":
                AdmobUtil.getInstance().showVideo();
                break;
            case "fbad":
                FBAdUtil.getInstance().showVideo();
                break;
            case "irons":
                IronSourceUtil.getInstance().showVideo();
                break;
            case "unity":
                UnityAdUtil.getInstance().showVideo();
                break;
            case "GDTSDK":
                GDTSdkUtil.getInstance().showVideo();
                break;
        }
    }

    public static void onPause(){
        IronSourceUtil.getInstance().onPause();
    }

    public static void onResume(){
        IronSourceUtil.getInstance().onResume();
    }

    public static void onDestroy(){
        FBAdUtil.getInstance().onDestroy();
    }
}
