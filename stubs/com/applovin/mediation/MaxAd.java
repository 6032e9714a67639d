/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): a loaded ad.
 */
package com.applovin.mediation;

public class MaxAd {
    private final String networkName;

    public MaxAd(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }
}
