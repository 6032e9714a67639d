/*
 * Robolectric checks of crash reporting start-up, run in name order. With TD, the channel,
 * version, device id and user id come from the app, JSON user values are stored, and a crash asks
 * the engine once for a Lua traceback. Without TD, the ANDROID_ID and the build model are used.
 */
package com.m2.m2frame;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import com.m2.sdk.ChannelUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** Bugly's first start installs its crash handler: the shadow gives this class its own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashReportTest.ShadowChannelUtils.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CrashReportTest {
    /**
     * Replaces the engine's native traceback call, counting each call and failing as a device
     * without the engine library would.
     */
    @Implements(ChannelUtils.class)
    public static class ShadowChannelUtils {
        static int traceBacks;

        @Implementation
        protected static String getLuaTraceBack() {
            traceBacks++;
            throw new UnsatisfiedLinkError("no engine");
        }
    }

    @Test
    public void a_buglyStartsWithChannelVersionTdIdsAndCrashCallback() throws InterruptedException {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A do-nothing default handler keeps the crashing thread from failing the run; the
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        try {
            Context app = Game.launch();
            String tdDeviceId = TDSDKUtil.getInstance().getDeviceId();
            assertEquals("1", CrashReport.getAppChannel());
            // versionName with versionCode in parentheses.
            assertEquals("1.2.0(45)", CrashReport.getAppVer());
            assertEquals(tdDeviceId, CrashReport.getDeviceID(app));
            assertEquals(tdDeviceId, CrashReport.getUserId());
            BuglySDKUtil.getInstance().setUserValue("{\"level\":\"7\",\"vip\":\"gold\"}");
            BuglySDKUtil.getInstance().setUserValue("not json");
            // Only the JSON object's two keys are stored; the text that isn't JSON adds none.
            assertEquals(2, CrashReport.getUserDatasSize(app));
            assertEquals("gold", CrashReport.getUserData(app, "vip"));
            Thread crashing = new Thread(() -> { throw new IllegalStateException("crash"); });
            crashing.start();
            crashing.join();
            // The crash reached the reporting callback, which asked for the traceback once even
            // though the call throws.
            assertEquals(1, ShadowChannelUtils.traceBacks);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void b_withoutTdTheAndroidIdAndBuildModelAreUsed() {
        Context app = Game.launch();
        // Clearing the singleton leaves a fresh TDSDKUtil with no SDK instance, so its device id
        // is "" and init must fall back.
        ReflectionHelpers.setStaticField(TDSDKUtil.class, "mTDSDKUtil", null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        ShadowBuild.setModel("Model-X");
        BuglySDKUtil.getInstance().init();
        assertEquals("android-id-1", CrashReport.getUserId());
        // getDeviceModel, called by reflection, gives Build.MODEL when TD has no preset
        // properties.
        assertEquals("Model-X", ReflectionHelpers.callInstanceMethod(BuglySDKUtil.getInstance(), "getDeviceModel"));
    }
}
