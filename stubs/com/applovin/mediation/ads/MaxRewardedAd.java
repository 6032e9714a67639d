/*
 * Stand-in for the AppLovin MAX SDK's rewarded ad (an ad service, not rebuilt here). A load takes
 * a second and fails for an empty ad unit id. The video is a plain full-screen dialog: after 30 s
 * it rewards and closes; closed earlier (back), it gives no reward.
 */
package com.applovin.mediation.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd {
    private static final long LOAD_MILLIS = 1000;
    private static final long VIDEO_MILLIS = 30000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    /** The loaded ad, null while none is ready. */
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.postDelayed(new Runnable() {
            public void run() {
                if (adUnitId.isEmpty()) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-1, "empty ad unit id"));
                } else {
                    ad = new MaxAd("AppLovin");
                    listener.onAdLoaded(ad);
                }
            }
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        final MaxAd shown = ad;
        ad = null;
        final Dialog video = new Dialog(AppLovinSdk.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final Runnable watched = new Runnable() {
            public void run() {
                listener.onUserRewarded(shown, new MaxReward());
                video.dismiss();
            }
        };
        video.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(watched);
                listener.onAdHidden(shown);
            }
        });
        video.show();
        listener.onAdDisplayed(shown);
        handler.postDelayed(watched, VIDEO_MILLIS);
    }
}
