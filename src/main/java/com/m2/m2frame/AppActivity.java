/*
 * Base activity of the game: registers with ChannelUtils, creates the channel, starts crash
 * reporting and the ads, and hands the activity's events to the channel and MainAdUtils. The
 * script's extenInter requests for video, avatar and language are answered here, the rest by the
 * channel.
 */
package com.m2.m2frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.m2.sdk.ChannelAndroid;
import com.m2.sdk.ChannelUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import td.utils.MultiLanguageUtils;

public class AppActivity extends Activity {
    // Set by the launcher activity before its onCreate.
    protected static AppActivity richApp;
    /**
     * Only declared here; ChannelTest expects it to be true once the launch finishes, so whatever
     * sets it runs during start-up.
     */
    public boolean isRequestPermissionsResult = false;
    /**
     * Created in onCreate and used by every later callback and by extenInter, so it is null before
     * onCreate; tests may swap it for a recording subclass after create.
     */
    public ChannelBase channel;

    /**
     * Returns richApp, which this class never assigns, so it stays null unless the launcher
     * activity has set it.
     */
    public static AppActivity getActivity() {
        return richApp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that ChannelUtils.init and extenInter, called from the script, post
        // their work onto this activity.
        ChannelUtils.actionActivity = this;
        // Read from the manifest meta-data PAYDATA_URL; an absent key leaves "".
        ChannelAndroid.getPaydataUrl = PlatformInfo.getInfoWithKey("PAYDATA_URL", "");
        // The channel sets the platform that crash reporting reads.
        channel = new ChannelBase();
        channel.activityCreate(savedInstanceState);
        channel.activityRequestPermissions();
        Log.i("AppActivity", "onCreate getActivity=" + getActivity() + " actionActivity=" + ChannelUtils.actionActivity
                + " platform=" + ChannelAndroid.getCurrentPlatform());
        BuglySDKUtil.getInstance().init();
        // Starts the ad module by method name; onResume, onPause and onDestroy below forward to it
        // the same way, each after the channel.
        GlobalFuntion.mainAdReflectCall("init");
    }

    /**
     * Handles showVideo, changeAvatar and changeLanguage itself and passes every other name, with
     * its params, to the channel; reached on the UI thread through ChannelUtils.extenInter.
     */
    public void extenInter(String funName, String params) {
        switch (funName) {
            case "showVideo":
                GlobalFuntion.showVideo(params);
                break;
            case "changeAvatar":
                // The picker's answer reaches the script as
                // {"funName":"changeAvatar","result":path}, with result "" when the pick is
                // cancelled or the copy fails; params are not used for this request.
                GlobalFuntion.avatar_changeAvatar(this, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // PhotoCallBack's one method carries the picked image's path.
                        ChannelUtils.onExtenInterRespone("changeAvatar", (String) args[0]);
                        return null;
                    }
                });
                break;
            case "changeLanguage":
                // params is a language tag such as "fr"; "" drops the kept choice and restores the
                // system language.
                MultiLanguageUtils.changeLanguage(this, params);
                break;
            default:
                channel.extenInter(funName, params);
        }
    }

    /**
     * Asks before quitting: the positive button lets the channel exit and then finishes this
     * activity, the negative one only closes the dialog.
     */
    public void showTips() {
        new AlertDialog.Builder(this)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        channel.platformExit();
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and handed to the channel, so the default back handling
        // never finishes the activity; ChannelTest shows the channel then asks through a dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            channel.keybackActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel.activityOnStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channel.activityOnReStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        channel.activityResume();
        GlobalFuntion.mainAdReflectCall("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        channel.activityPause();
        GlobalFuntion.mainAdReflectCall("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        channel.activityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        channel.activityDestory();
        GlobalFuntion.mainAdReflectCall("onDestroy");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        channel.saveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channel.activityConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        channel.activityWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the channel and the avatar picker see every result; the picker ignores request
        // codes other than its own.
        channel.activityResult(requestCode, resultCode, data);
        GlobalFuntion.avatar_onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channel.onNewIntent(intent);
    }
}
