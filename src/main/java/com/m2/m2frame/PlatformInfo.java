/*
 * The manifest's application meta-data, the package version and the device's ids and model.
 */
package com.m2.m2frame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class PlatformInfo {
    // TD's distinct id, set by TDSDKUtil.onCreate in the main process.
    public static String distinctId = "";

    /**
     * Looks the key up in the application's meta-data bundle and turns any value into text with
     * String.valueOf, so an integer entry of 1 comes back as "1"; def is returned when the bundle
     * is missing, the key is absent or the package cannot be found.
     */
    public static String getInfoWithKey(String key, String def) {
        Context context = GoogleAppBaseData.getApplication();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return def;
    }

    /**
     * A NameNotFoundException is rethrown as IllegalStateException, so the version getters have no
     * default to fall back on.
     */
    private static PackageInfo getPackageInfo() {
        Context context = GoogleAppBaseData.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    // "" until the TD SDK has started.
    public static String getTdDeviceId() {
        return TDSDKUtil.getInstance().getDeviceId();
    }

    /**
     * Together with getDevice, these are the values crash reporting falls back on when TD has not
     * started, as CrashReportTest checks.
     */
    public static String getAndroidID() {
        return Settings.Secure.getString(GoogleAppBaseData.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDevice() {
        return Build.MODEL;
    }
}
