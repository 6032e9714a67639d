/*
 * Default channel adapter in which every login, pay, lifecycle and extension hook does nothing or
 * returns a fixed value, so a channel subclass overrides only what its SDK needs. The constructor
 * sets the platform to the MOTU channel. A subclass constructor runs it first through super() and
 * may then set its own platform. init answers at once through ChannelUtils.onInitedRespone, so
 * callers are not left waiting. The class also holds the user's uname, uid and session, and a
 * modal progress dialog for subclasses.
 */
package com.m2.m2frame;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.m2.sdk.ChannelAndroid;
import com.m2.sdk.ChannelUtils;

public class ChannelBase {
        private ProgressDialog progressDialog;

        /**
         * Passed to activityCreate(Bundle, InitCallback); the base class never calls it.
         */
        interface InitCallback {
                public void onFinish();
        }

        private String uname;
        private String uid;
        private String session;

        public ChannelBase(){
                ChannelAndroid.setPlatform(ChannelAndroid.CHANNEL_ANDROID_MOTU);
        }

        public String getUname() {
                return uname;
        }

        public void setUname(String uname) {
                this.uname = uname;
        }

        public String getUid() {
                return uid;
        }

        public void setUid(String uid) {
                this.uid = uid;
        }

        public String getSession() {
                return session;
        }

        public void setSession(String session) {
                this.session = session;
        }

        public void init(String initjsonStr){
                // The init JSON is ignored, and an empty string is sent as the response.
                ChannelUtils.onInitedRespone("");
        }

        ;

        public boolean getHasinit() {
                return false;
        }

        public void login(String params) {
        }

        ;
        public void logout(String params)
        {
        }
        ;
        public void userCenter()
        {
        }
        ;

        /**
         * Fixed false; the base class starts no review flow.
         */
        public boolean requestReview() {
                return false;
        }

        ;

        public void pay(String jsonStr) {
        }

        ;

        /**
         * Fixed false in the base class.
         */
        public boolean useInitCallback() {
                return false;
        }

        ;

        public void extenInter(String funName, String params) {
        }

        ;

        public void keybackActivity() {
                // The back key shows the tips prompt through ChannelUtils.actionActivity.
                ChannelUtils.actionActivity.showTips();
        }

        ;

        public void activityCreate(Bundle savedInstanceState, InitCallback callback) {
        }

        public void activityCreate(Bundle savedInstanceState) {
        }

        ;

        public void activityResume() {
        }

        ;

        public void activityDestory() {
        }

        ;

        public void activityPause() {
        }

        ;

        public void activityStop() {
        }

        ;

        public void activityConfigurationChanged(Configuration newConfig) {
        }

        ;

        public void activityWindowFocusChanged(boolean hasFocus) {
        }

        ;

        public static void addObbSearchPath() {
        }

        ;

        public static void enterUncompObb() {
        }

        ;

        public void saveInstanceState(Bundle outState)
        {}
        ;

        public void share(String params)
        {}
        ;

        protected void showLoading() {
                // The field holds only the latest dialog, and hideLoading cancels that one.
                progressDialog = new ProgressDialog(ChannelUtils.getActivity());
                progressDialog.setMessage("正在加载...");
                progressDialog.setIndeterminate(true);
                // Not cancelable, so the user cannot dismiss it; only hideLoading closes it.
                progressDialog.setCancelable(false);
                progressDialog.show();
        }

        protected void showLoading(String message)
        {
                progressDialog = new ProgressDialog(ChannelUtils.getActivity());
                progressDialog.setMessage(message);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
        }

        protected void hideLoading() {
                // Does nothing when no dialog is held, and clears the field so a second call also
                // does nothing.
                if (progressDialog != null) {
                        progressDialog.cancel();
                        progressDialog = null;
                }
        }

        public void platformExit() {

        }

        public void activityOnStart() {

        }

        public void activityOnReStart() {
        }

        /**
         * Returns true for every request without inspecting it.
         */
        public boolean activityResult(int requestCode, int resultCode, Intent data){
                return true;
        }

        public void activityRequestPermissions(){
                // Only sets the activity's flag; the base class requests no permissions.
                AppActivity.getActivity().isRequestPermissionsResult = true;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        }

        public void onNewIntent(final Intent intent){
        }

        public boolean checkNetwork()
        {
                // Fixed false in the base class.
                return false;
        }

        public boolean activityExist() {
                return false;
        }

        public void trackAdRevenue(double value, String networkName, String unitName, String placement){

        }
}
