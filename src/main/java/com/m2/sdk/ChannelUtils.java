/*
 * The script's entries init and extenInter, run on the game activity's UI thread, and the answers
 * to the script's global functions through the engine's Lua bridge.
 */
package com.m2.sdk;

import com.m2.m2frame.AppActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUtils {
    public static AppActivity actionActivity;

    public static AppActivity getActivity() {
        return actionActivity;
    }

    // In the engine's native library; without it the call throws UnsatisfiedLinkError.
    public static native String getLuaTraceBack();

    public static void init(final String initjsonStr) {
        actionActivity.runOnUiThread(new Runnable() {
            public void run() {
                actionActivity.channel.init(initjsonStr);
            }
        });
    }

    public static void extenInter(final String funName, final String params) {
        actionActivity.runOnUiThread(new Runnable() {
            public void run() {
                actionActivity.extenInter(funName, params);
            }
        });
    }

    public static void onInitedRespone(String result) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onInitedRespone", result);
    }

    // The bridge takes one string: {"funName":"showVideo","result":"true"}, for example.
    public static void onExtenInterRespone(String funName, String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("funName", funName);
            json.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onExtenInterRespone", json.toString());
    }
}
