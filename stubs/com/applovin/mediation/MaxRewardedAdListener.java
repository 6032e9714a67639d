/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the rewarded ad's events.
 */
package com.applovin.mediation;

public interface MaxRewardedAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
