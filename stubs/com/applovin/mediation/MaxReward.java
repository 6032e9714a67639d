/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the reward for a watched ad.
 */
package com.applovin.mediation;

public class MaxReward {
}
