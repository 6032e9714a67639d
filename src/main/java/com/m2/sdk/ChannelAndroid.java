/*
 * The current channel, set by the channel adapter, and the pay-data URL, which the activity reads
 * from the manifest setting PAYDATA_URL.
 */
package com.m2.sdk;

public class ChannelAndroid {
    public static final int CHANNEL_ANDROID_MOTU = 1;

    public static int currPlatform = CHANNEL_ANDROID_MOTU;
    public static String getPaydataUrl = "";

    public static void setPlatform(int platform) {
        currPlatform = platform;
    }

    public static int getCurrentPlatform() {
        return currPlatform;
    }
}
