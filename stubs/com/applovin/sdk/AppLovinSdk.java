/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): initialize answers on the
 * main looper; ads show over the context it was last given.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();
    public static Context context;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        AppLovinSdk.context = context;
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, final SdkInitializationListener listener) {
        Log.i("AppLovinSdk", "initialize sdkKey=" + config.sdkKey + " mediationProvider=" + config.mediationProvider);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}
