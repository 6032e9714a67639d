/*
 * Robolectric checks of the channel path. The script's init is answered, and back asks before
 * ending the game. The loading dialog can't be cancelled. Every activity event, and every script
 * request AppActivity doesn't handle, reaches the channel in order.
 */
package com.m2.m2frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.m2.sdk.ChannelUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lua.RichAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    @Test
    public void scriptInitIsAnsweredAndBackKeyAsksBeforeEndingTheGame() {
        RichAppActivity activity = Game.launch();
        assertTrue(activity.isRequestPermissionsResult);
        ChannelUtils.init("{\"appid\":1}");
        // The bridge log shows the function name, a space and the argument, so the init answer
        // carries an empty string.
        assertEquals(Arrays.asList("onInitedRespone "), Game.script());
        // Negative first, then positive: the game must still be running before each press and be
        // finishing only after the confirm.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            // Runs whatever the dialog click posted to the main looper.
            Game.run(0);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogCannotBeCancelledAndHidesOnce() {
        ChannelBase channel = Game.launch().channel;
        channel.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(loading).isCancelable());
        channel.hideLoading();
        // A second hide must not throw, and it leaves the dialog closed.
        channel.hideLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void activityEventsAndOtherScriptRequestsReachTheChannel() {
        final List<String> hooks = new ArrayList<String>();
        ActivityController<RichAppActivity> controller = Robolectric.buildActivity(RichAppActivity.class).create();
        // Swapped in after create, so the hooks run by onCreate go to the real channel and only
        // later events are recorded.
        controller.get().channel = new ChannelBase() {
            public void activityOnStart() { hooks.add("start"); }
            public void activityOnReStart() { hooks.add("restart"); }
            public void activityResume() { hooks.add("resume"); }
            public void activityPause() { hooks.add("pause"); }
            public void activityStop() { hooks.add("stop"); }
            public void activityDestory() { hooks.add("destroy"); }
            public void saveInstanceState(Bundle outState) { hooks.add("save"); }
            public void activityConfigurationChanged(Configuration newConfig) { hooks.add("configuration"); }
            public void activityWindowFocusChanged(boolean hasFocus) { hooks.add("focus"); }
            // AppActivity ignores the returned value.
            public boolean activityResult(int requestCode, int resultCode, Intent data) { hooks.add("result " + requestCode); return true; }
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { hooks.add("permissions"); }
            public void onNewIntent(Intent intent) { hooks.add("intent"); }
            public void extenInter(String funName, String params) { hooks.add(funName + " " + params); }
        };
        RichAppActivity activity = controller.start().resume().get();
        activity.onWindowFocusChanged(true);
        // share is not handled by AppActivity, so it falls through to the channel with its params.
        ChannelUtils.extenInter("share", "{}");
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 5);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        // newIntent and configurationChange give the "intent" and "configuration" entries.
        controller.newIntent(new Intent()).configurationChange(new Configuration());
        controller.pause().saveInstanceState(new Bundle()).stop().restart().destroy();
        // restart is followed by start because Android runs onStart again after onRestart.
        assertEquals(Arrays.asList("start", "resume", "focus", "share {}", "result 5", "permissions", "intent",
                "configuration", "pause", "save", "stop", "restart", "start", "destroy"), hooks);
    }
}
