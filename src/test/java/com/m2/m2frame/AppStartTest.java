/*
 * Robolectric checks of application start-up. In the main process, TD starts, publishes its
 * distinct id and hands it to Adjust as a session parameter. A non-main process gets a WebView
 * data directory suffix and starts no second TD. Launching the game activity registers it, sets
 * the channel platform, loads an AppLovin ad and reports touches.
 */
package com.m2.m2frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.view.MotionEvent;
import android.webkit.WebViewFactory;

import com.m2.sdk.ChannelAndroid;
import com.m2.sdk.ChannelUtils;

import java.util.Collections;

import org.cocos2dx.lua.RichAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainProcessStartsTdThenAdjustWithItsDistinctId() {
        assertSame(RuntimeEnvironment.getApplication(), GoogleAppBaseData.getApplication());
        assertFalse(TDSDKUtil.getInstance().getDeviceId().isEmpty());
        assertFalse(PlatformInfo.distinctId.isEmpty());
        // The first Adjust log line ends with the session parameters, which must already hold
        // ta_distinct_id, so TD has to start before Adjust.
        assertTrue(Game.log("Adjust").get(0).endsWith("sessionCallbackParameters={ta_distinct_id=" + PlatformInfo.distinctId + "}"));
    }

    @Test
    public void otherProcessSetsWebViewSuffixInsteadOfStartingTd() {
        GoogleAppBaseData app = (GoogleAppBaseData) RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.m2.m2frame:remote", Process.myPid(), null)));
        // The process list now names only ":remote" for this pid, so the check treats it as
        // another process.
        app.checkMainProcess(app);
        assertEquals("com.m2.m2frame:remote", ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix"));
        // One entry comes from the start-up in the main process; a second would mean the remote
        // check started TD again.
        assertEquals(1, Game.log("ThinkingAnalyticsSDK").size());
    }

    @Test
    public void gameLaunchRegistersActivityChannelAndAdsAndReportsTouches() {
        RichAppActivity activity = Game.launch();
        assertSame(activity, AppActivity.getActivity());
        assertSame(activity, ChannelUtils.actionActivity);
        assertEquals(ChannelAndroid.CHANNEL_ANDROID_MOTU, ChannelAndroid.getCurrentPlatform());
        // Two seconds of the main looper let the AppLovin load finish.
        Game.run(2);
        assertTrue(Game.log("AppLovinUtil").contains("onAdLoaded:AppLovin"));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // action=0 is ACTION_DOWN, from the touch dispatched above.
        assertTrue(Game.log("SafeDK").contains("activityOnTouch org.coco2dx action=0"));
    }
}
