/*
 * Static helpers for the game bridge. Two blocking HTTP POSTs fetch payment order data from
 * ChannelAndroid.getPaydataUrl. The other helpers call MainAdUtils and an avatar module by
 * reflection. The HTTP helpers run on the caller's thread and return "{}" when the request fails,
 * and they show a toast when it throws. The reflective helpers look up classes and methods by name
 * at call time, so a class that is not on the classpath only prints a notice.
 */
package com.m2.m2frame;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.m2.sdk.ChannelAndroid;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalFuntion {
    private static final String AVATAR_CLASS = "com.m2.m2mod.avatar.AvatarMod";

    /**
     * Posts the toast to the UI thread, so the network helpers can call this from any thread.
     */
    private static void showTip(final String str) {
        AppActivity.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(AppActivity.getActivity(), str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //发送获取订单信息的请求
    public static String getPayData(JSONObject json) {
        // Returned unchanged when the status is not 200 or the request throws.
        String result = "{}";

        HttpPost httpRequest = new HttpPost(ChannelAndroid.getPaydataUrl);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("platform", "" + ChannelAndroid.getCurrentPlatform()));
        String data = json.toString();
        // Every double quote gets a backslash before form encoding, so {"a":1} is sent as
        // {\"a\":1}.
        data = data.replace("\"", "\\\"");
        params.add(new BasicNameValuePair("data", data));
        try {
            httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
            // On 200 the body is parsed; when "ret" is 0 the result becomes the string under
            // "reslut". Otherwise, including when the body is not JSON, the raw body is returned.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(httpResponse.getEntity());
                try {
                    JSONObject data_json = new JSONObject(result);
                    if (0 == data_json.getInt("ret")) {
                        result = data_json.getString("reslut");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println(result);

            } else {
                System.out.println("Error Response" + httpResponse.getStatusLine().toString());
            }
        } catch (Exception e) {
            // Any exception from encoding, sending or reading the response ends here, and result
            // keeps its last value.
            showTip("网络信号弱，获取数据失败，请更换网络！");
            e.printStackTrace();
        }
        return result;
    }

    public static String getPayDataNew(JSONObject json) {
        String result = "{}";

        HttpPost httpRequest = new HttpPost(ChannelAndroid.getPaydataUrl);
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        try {
            // A missing key throws and stops adding fields, but the request is still sent with the
            // fields added so far. If "money" is missing, only platform, acctype, appv, orderid
            // and subject are sent.
            params.add(new BasicNameValuePair("platform", "" + ChannelAndroid.getCurrentPlatform()));
            // acctype and appv are fixed values, not read from json.
            params.add(new BasicNameValuePair("acctype", "zFbApp"));
            params.add(new BasicNameValuePair("appv", "taptap"));
            params.add(new BasicNameValuePair("orderid", json.getString("orderid")));
            params.add(new BasicNameValuePair("subject", json.getString("subject")));
            params.add(new BasicNameValuePair("money", json.getString("money")));
            params.add(new BasicNameValuePair("body", json.getString("body")));
            params.add(new BasicNameValuePair("params", json.getString("params")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(httpResponse.getEntity());
                try {
                    JSONObject data_json = new JSONObject(result);
                    if (0 == data_json.getInt("ret")) {
                        result = data_json.getString("reslut");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println(result);

            } else {
                System.out.println("Error Response" + httpResponse.getStatusLine().toString());
            }
        } catch (Exception e) {
            showTip("网络信号弱，获取数据失败，请更换网络！");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls MainAdUtils.showVideo(String) statically by name. ClassNotFoundException prints a
     * notice. Any other failure prints a stack trace, including an exception thrown inside
     * showVideo, which invoke wraps in InvocationTargetException.
     */
    static void showVideo( String type) {
        try {
            Class<?> mainAdUtilsClass = Class.forName("com.m2.m2frame.MainAdUtils");
            Method method = mainAdUtilsClass.getMethod("showVideo", new Class[] {String.class });
            method.invoke(null, type);
        } catch (ClassNotFoundException e) {
            System.out.println("MainAdUtils类没有找到");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * methodName must name a public static no-argument method of MainAdUtils, such as "init" or
     * "onPause".
     */
    static void mainAdReflectCall( String methodName) {
        try {
            Class<?> mainAdUtilsClass = Class.forName("com.m2.m2frame.MainAdUtils");
            Method method = mainAdUtilsClass.getMethod(methodName, new Class[] {});
            method.invoke(null);
        } catch (ClassNotFoundException e) {
            System.out.println("MainAdUtils类没有找到");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dynamic proxy for PhotoCallBack that sends each callback method to handler, then
     * passes it to AvatarMod.changeAvatar(Activity, PhotoCallBack).
     */
    public static void avatar_changeAvatar(Activity activity, InvocationHandler handler) {
        try {
            Class clazz = Class.forName("com.m2.m2mod.avatar.PhotoCallBack");
            // Proxy.newProxyInstance accepts only interfaces; if PhotoCallBack were not one, the
            // IllegalArgumentException falls to the generic catch.
            Object proxyObject = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] { clazz }, handler);
            Class<?> avatarModClazz = Class.forName(GlobalFuntion.AVATAR_CLASS);
            Method changeAvatarMethod = avatarModClazz.getMethod("changeAvatar", new Class[] { Activity.class, clazz});
            changeAvatarMethod.invoke(null, new Object[]{activity, proxyObject});
        } catch (ClassNotFoundException e) {
            System.out.println("avatar class not found");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards an activity result to AvatarMod.onActivityResult; invoke unboxes the boxed ints to
     * match the int parameters.
     */
    public static void avatar_onActivityResult(Activity activity,int requestCode, int resultCode, Intent data){
        try {
            Class<?> clazz = Class.forName(GlobalFuntion.AVATAR_CLASS);
            Method method = clazz.getMethod("onActivityResult", new Class[] { Activity.class, int.class, int.class, Intent.class });
            method.invoke(null, new Object[]{activity, requestCode, resultCode, data});
        } catch (ClassNotFoundException e) {
            System.out.println(GlobalFuntion.AVATAR_CLASS+" not found");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
