/*
 * Bugly crash-reporting version of BuglySDKUtil, created by reflection through BuglySDKUtil's
 * holder. init builds a CrashReport.UserStrategy from the channel, version, device id and device
 * model. It registers a callback that attaches the Lua traceback to each crash, then starts Bugly.
 * The device id and the model each fall back to a second source when the first gives an empty
 * string. setUserValue copies every key of a JSON object into Bugly user data.
 */
package com.m2.m2frame;

import android.util.Log;

import com.m2.sdk.ChannelAndroid;
import com.m2.sdk.ChannelUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuglySDKImpl extends BuglySDKUtil{
    private static final String TAG = "BuglySDKImpl";

    @Override
    public void init(){
        String userId = getDeviceId();
        String buglyid = PlatformInfo.getInfoWithKey("BUGLY_APP_ID", "");

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(AppActivity.getActivity().getApplicationContext());

        String channel = String.valueOf(ChannelAndroid.currPlatform);
        // For example, version name "1.2.0" and code 45 give "1.2.0(45)".
        String version = PlatformInfo.getVersionName() +"(" +PlatformInfo.getVersionCode()+")";
        Log.i(TAG,"bugly channel:"+channel+" version:"+version);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(version);
        // With an empty id the strategy keeps Bugly's own device id.
        if (!"".equals(userId)) {
            strategy.setDeviceID(userId);
        }
        strategy.setDeviceModel(getDeviceModel());
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // The LinkedHashMap keeps insertion order, so "[JAVA]" comes before "[LUA]" when
                // both are present.
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                String luaTraceBack = "";
                // Catches Error, not Exception; after an Error, "[LUA]" is still added with an
                // empty value.
                try {
                    luaTraceBack = ChannelUtils.getLuaTraceBack();
                } catch (Error e) {
                    map.put("[JAVA]", e.getMessage());
                }
                map.put("[LUA]", luaTraceBack);
                return map;
            }
        });
        CrashReport.initCrashReport(AppActivity.getActivity().getApplicationContext(), buglyid, false, strategy);

        // The user id is applied only after initCrashReport has run, and only when an id was
        // found.
        if (!"".equals(userId)) {
            setUserId(userId);
        }

    }

    /**
     * Uses the TD device id and falls back to the Android ID only when it is "". A null from the
     * first source is returned unchanged, because "".equals(null) is false.
     */
    private String getDeviceId(){
        String userId = PlatformInfo.getTdDeviceId();
        if ("".equals(userId)){
            userId = PlatformInfo.getAndroidID();
        }
        return userId;
    }

    private String getDeviceModel(){
        String device_model = "";
        // getString throws when "device_model" is missing, which leaves "" so the
        // PlatformInfo.getDevice fallback applies.
        JSONObject preset_data = TDSDKUtil.getInstance().getPresetProperties();
        if (preset_data != null) {
            try {
                device_model = preset_data.getString("device_model");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("".equals(device_model)){
            device_model = PlatformInfo.getDevice();
        }
        return device_model;
    }

    @Override
    public void setUserId(String userId){
        CrashReport.setUserId(userId);
    }

    @Override
    public void setUserValue(String data_str){
        try {
            JSONObject json = new JSONObject(data_str);
            Iterator<String> keys = json.keys();
            while( keys.hasNext() ){
                String key = keys.next();
                String value = json.getString(key);
                CrashReport.putUserData(AppActivity.getActivity(), key, value);
                System.out.println("CrashReport.putUserDat key = "+key+" value = "+value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
