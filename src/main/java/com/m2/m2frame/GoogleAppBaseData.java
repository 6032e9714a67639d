/*
 * Application class that installs MultiDex, keeps a static reference to itself and runs
 * per-process startup. onCreate runs the SafeDK DexBridge hook, then the static safedk_ method.
 * That method runs the framework onCreate, registers the language lifecycle callbacks, checks the
 * process and calls AdjustUtil.onCreate. TD setup and the Adjust session parameter run only in the
 * main process, while other processes get their own WebView data directory.
 */
package com.m2.m2frame;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.List;

import td.utils.MultiLanguageUtils;

public class GoogleAppBaseData extends Application{
    private static Application application;

    // Original onCreate body, invoked through the SafeDK wrapper in onCreate()
    public static void safedk_GoogleAppBaseData_onCreate_874b0c71ab7b0358ccebd572de794425(GoogleAppBaseData app) {
        // A static method cannot call super directly, so the framework onCreate goes through the
        // private super$onCreate.
        app.super$onCreate();
        application = app;
        app.registerActivityLifecycleCallbacks(MultiLanguageUtils.callbacks);
        // Runs before AdjustUtil.onCreate, so in the main process the session parameter is added
        // before that call.
        app.checkMainProcess(app);
        AdjustUtil.getInstance().onCreate(app);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }

    public static Application getApplication(){
        return application;
    }

    public void checkMainProcess(Context context) {
        String mainProcessName = this.getPackageName();
        String processName = getProcessName(context);
        Log.d("Appbase","MainProcessName "+mainProcessName+" processName "+processName);
        // A null processName fails this check and is handled as a secondary process.
        if (mainProcessName.equals(processName)) {
            TDSDKUtil.getInstance().onCreate(this);
            AdjustUtil.getInstance().addSessionCallbackParameter("ta_distinct_id", PlatformInfo.distinctId);
        } else {
            // From API 28, each process that uses WebView needs its own data directory; the
            // process name is used as the suffix.
            if (Build.VERSION.SDK_INT >= 28) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Returns the name of the running process whose pid matches this one, or null when context is
     * null or nothing matches.
     */
    public String getProcessName(Context context) {
        if (context == null){
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/m2/m2frame/GoogleAppBaseData;->onCreate()V");
        // The DexBridge hook runs before the startup code.
        DexBridge.appClassOnCreateBefore(this);
        safedk_GoogleAppBaseData_onCreate_874b0c71ab7b0358ccebd572de794425(this);
    }

    private void super$onCreate() {
        super.onCreate();
    }
}
