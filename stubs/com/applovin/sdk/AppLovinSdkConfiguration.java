/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): handed to the
 * initialization listener.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
