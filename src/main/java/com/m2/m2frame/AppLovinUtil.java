/*
 * Wraps one AppLovin MAX rewarded ad and reports its outcome to the script side through
 * ChannelUtils. init reads the SDK key and starts the SDK. Once the SDK is ready, initAd creates
 * the ad, attaches the listener and starts the first load. showVideo shows a ready ad, waits for a
 * load already in progress, or reports a load failure. The listener reports the watch result and
 * loads the next ad, and the boolean fields below are shared by showVideo and the callbacks to
 * track the single ad's load and show cycle.
 */
package com.m2.m2frame;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.m2.sdk.ChannelUtils;

public class AppLovinUtil {
	private static final String TAG = "AppLovinUtil";
	/**
	 * Status codes passed to onShowVideoResult: 0 is sent as "true", 1 as "false" and 2 as
	 * "loadfail".
	 */
	public static final int WATCH_STATUS_END = 0;
	public static final int WATCH_STATUS_LOADFAIL = 2;
	public static final int WATCH_STATUS_NOTEND = 1;
	private static AppLovinUtil mAppLovinUtil = null;
	private boolean mHasShowDownloadActive = false;
	private boolean isWatchVideoEnd = false;
	private boolean isVideoloading = false;
	boolean isVideoLoadFail = false;
	/**
	 * Set when showVideo is called while a load is running; the next onAdLoaded or onAdLoadFailed
	 * clears it and calls showVideo again.
	 */
	private boolean isWaitShowVideo = false;
	private MaxRewardedAd rewardedAd;
	private int retryAttempt;
	/**
	 * Set in both showVideo and onAdDisplayed and never reset to 0, so after the first display the
	 * check in onAdHidden always passes.
	 */
	private long adDisplayStartTime = 0; // 广告开始显示的时间
	private static final long MIN_WATCH_DURATION = 20000; // 20秒阈值

	/**
	 * Created lazily on the first call with no synchronization.
	 */
	public static AppLovinUtil getInstance() {
		if (mAppLovinUtil == null)
			mAppLovinUtil = new AppLovinUtil();
		return mAppLovinUtil;
	}

	public void init() {
		String key = PlatformInfo.getInfoWithKey("applovin.sdk.key","");
		// A missing or empty key stops here, so the SDK is not started and initAd never creates
		// the ad.
		if(key==null || key.isEmpty()){
			return;
		}

		Log.e(TAG,"sdkKey = "+key);
		isVideoLoadFail = false;
		// Create the initialization configuration
		AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
				.builder(key)
				.setMediationProvider("max")
				.build();

		// Initialize the SDK with the configuration
		AppLovinSdk.getInstance(AppActivity.getActivity()).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
			@Override
			public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
				Log.i(TAG,"init success");
				// The ad object is created only after the SDK reports success.
				initAd();
			}
		});
	}

	private void initAd() {
		// Get the ad unit ID from the platform info
		rewardedAd = MaxRewardedAd.getInstance(PlatformInfo.getInfoWithKey("APPLOVIN_AD_UNIT_ID",""));
		rewardedAd.setListener(new MaxRewardedAdListener() {

			@Override
			public void onUserRewarded(MaxAd ad, MaxReward reward) {
				Log.i(TAG, "onUserRewarded");
				// The SDK's reward callback; onAdHidden reads this flag to choose result 0 or 1.
				isWatchVideoEnd = true;
			}

			@Override
			public void onAdLoaded(MaxAd ad) {
				Log.i(TAG, "onAdLoaded" + (ad != null ? (":" + ad.getNetworkName()) : ""));
				isVideoLoadFail = false;
				isVideoloading = false;
				if (isWaitShowVideo) {
					isWaitShowVideo = false;
					showVideo();
				}
			}

			@Override
			public void onAdDisplayed(MaxAd ad) {
				Log.i(TAG, "onAdDisplayed");
				adDisplayStartTime = System.currentTimeMillis();
			}

			@Override
			public void onAdHidden(MaxAd ad) {
				Log.i(TAG, "onAdHidden");
				// Without a reward callback, a display longer than 20000 ms still counts as
				// completed, and the comparison is strict. Shown at t and hidden at t+25000 gives
				// 25000 > 20000 and result 0; hidden at t+15000 gives result 1.
				if (!isWatchVideoEnd && adDisplayStartTime > 0) {
					long displayDuration = System.currentTimeMillis() - adDisplayStartTime;
					Log.i(TAG, "Ad display duration: " + displayDuration + "ms");
					if (displayDuration > MIN_WATCH_DURATION) {
						isWatchVideoEnd = true;
						Log.i(TAG, "Ad played for more than 20 seconds, marking as completed");
					}
				}
				onShowVideoResult(!isWatchVideoEnd ? WATCH_STATUS_NOTEND : WATCH_STATUS_END);
				// loadAd clears isWatchVideoEnd, so it must run after the result above has been
				// reported.
				loadAd();
			}

			@Override
			public void onAdClicked(MaxAd ad) {
				Log.i(TAG, "onAdClicked");
			}

			@Override
			public void onAdLoadFailed(String adUnitId, MaxError error) {
				Log.e(TAG, "onAdLoadFailed:" + error.getCode() + " " + error.getMessage());
				isVideoloading = false;
				// A waiting show is retried before isVideoLoadFail is set. showVideo then finds
				// the ad not ready and not loading, falls to its last branch and reports 2.
				if (isWaitShowVideo) {
					isWaitShowVideo = false;
					showVideo();
				}
				isVideoLoadFail = true;
			}

			@Override
			public void onAdDisplayFailed(MaxAd ad, MaxError error) {
				Log.e(TAG, "onAdDisplayFailed:" + error.getMessage());
				// Usually reports 1, because no reward callback has set the flag.
				onShowVideoResult(!isWatchVideoEnd ? WATCH_STATUS_NOTEND : WATCH_STATUS_END);
				loadAd();
			}
		});
		loadAd();
	}

	private void loadAd() {
		Log.i(TAG,"loadAd");
		// Resets the watch flag for the next show; isVideoloading lets showVideo wait instead of
		// failing.
		isWatchVideoEnd = false;
		isVideoLoadFail = false;
		isVideoloading = true;
		rewardedAd.loadAd();
	}

	public void showVideo() {
		 // Checks run in order. After a failed load, a new load starts and 2 is reported. A ready
		 // ad is shown and the loading overlay hidden. While a load runs, the show is deferred and
		 // the overlay shown. Otherwise 2 is reported.
		 if(isVideoLoadFail) {
			 loadAd();
			 onShowVideoResult(WATCH_STATUS_LOADFAIL);
		 } else if(rewardedAd != null && rewardedAd.isReady()){
			 // onAdDisplayed overwrites this with the actual display time.
			 adDisplayStartTime = System.currentTimeMillis();
			 rewardedAd.showAd();
			showScriptLoading(false);
		 } else if(isVideoloading){
			 isWaitShowVideo = true;
			 showScriptLoading(true);
		 } else {
				onShowVideoResult(WATCH_STATUS_LOADFAIL);
		 }
	 }

	 /**
	  * Any status other than WATCH_STATUS_END or WATCH_STATUS_NOTEND maps to "loadfail".
	  */
	 public void onShowVideoResult(int watchStatus){
		 ChannelUtils.onExtenInterRespone("showVideo", watchStatus == WATCH_STATUS_END?"true":(watchStatus == WATCH_STATUS_NOTEND?"false":"loadfail"));
	 }

	 public void showScriptLoading(boolean isShow) {
	 	Log.i(TAG,"showScriptLoading isShow = "+isShow);
	 	// Tells the script side to show or hide its loading overlay, using "true" or "false".
	 	ChannelUtils.onExtenInterRespone("showLoading", isShow?"true":"false");
	 }
}
