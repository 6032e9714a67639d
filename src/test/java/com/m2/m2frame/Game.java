/*
 * Test helper: launches the game as Launch does, runs the main looper, and reads what the script
 * received through the Lua bridge stand-in's log.
 */
package com.m2.m2frame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lua.RichAppActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

class Game {
    static RichAppActivity launch() {
        return Robolectric.buildActivity(RichAppActivity.class).setup().get();
    }

    static void run(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> script() {
        return log("Cocos2dxLuaJavaBridge");
    }

    static String answer(String funName, String result) {
        return "onExtenInterRespone {\"funName\":\"" + funName + "\",\"result\":\"" + result + "\"}";
    }
}
