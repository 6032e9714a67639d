/*
 * Stand-in for Cocos2d-x's Lua bridge (the engine is a host, not rebuilt here): no script runs,
 * so each call that the script would receive is logged under this class's name.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + " " + value);
        return 0;
    }
}
