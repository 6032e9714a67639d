/*
 * Sends rewarded-video requests through ChannelUtils.extenInter("showVideo", type) and compares
 * the answers recorded by Game.script(). The expected answers rest on the AppLovin stub's timing:
 * a load takes one second, and the video rewards and closes itself after 30 seconds unless back
 * closes it first. Manifest settings are blanked before launch to make loads fail.
 */
package com.m2.m2frame;

import static com.m2.m2frame.Game.answer;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.m2.sdk.ChannelUtils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    /**
     * showLoading true is answered while a request waits for an ad to load, and false when the
     * video goes up.
     */
    private static final String LOADING = answer("showLoading", "true");
    private static final String SHOWN = answer("showLoading", "false");

    /**
     * Blanks a meta-data value in the package's manifest info. It must run before Game.launch so
     * that the app reads the empty setting.
     */
    private static void emptySetting(String key) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.m2.m2frame")
                .applicationInfo.metaData.putString(key, "");
    }

    @Test
    public void applovinVideoWatchedToTheEndTwice() {
        Game.launch();
        // Two seconds let the one-second load finish, so the first request finds a ready ad and no
        // loading answer comes.
        Game.run(2);
        ChannelUtils.extenInter("showVideo", "applovin");
        // 32 seconds pass the stub's 30-second video, which rewards and closes on its own. They
        // also leave time for the next ad to load, since the second request shows at once as well.
        Game.run(32);
        ChannelUtils.extenInter("showVideo", "applovin");
        Game.run(32);
        assertEquals(Arrays.asList(SHOWN, answer("showVideo", "true"), SHOWN, answer("showVideo", "true")), Game.script());
    }

    @Test
    public void requestWhileTheFirstAdLoadsWaitsForIt() {
        Game.launch();
        // Running zero seconds leaves the first load pending, so the request has to wait and
        // answers LOADING first.
        Game.run(0);
        ChannelUtils.extenInter("showVideo", "applovin");
        Game.run(32);
        assertEquals(Arrays.asList(LOADING, SHOWN, answer("showVideo", "true")), Game.script());
    }

    @Test
    public void videoClosedCountsAsWatchedOnlyAfterTwentySeconds() {
        Game.launch();
        Game.run(2);
        for (int seconds : new int[] {10, 25}) {
            ChannelUtils.extenInter("showVideo", "applovin");
            // Both waits, 10 and 25 seconds, end before the stub's 30-second reward. Yet 10
            // seconds answers false and 25 answers true, so the app judges by how long the video
            // was shown.
            Game.run(seconds);
            ShadowDialog.getLatestDialog().onBackPressed();
            // Two seconds let the next ad load before the next request.
            Game.run(2);
        }
        assertEquals(Arrays.asList(SHOWN, answer("showVideo", "false"), SHOWN, answer("showVideo", "true")), Game.script());
    }

    @Test
    public void emptyAdUnitIdFailsToLoad() {
        emptySetting("APPLOVIN_AD_UNIT_ID");
        Game.launch();
        Game.run(0);
        // The first request waits for the load, which fails; the second finds the failure.
        ChannelUtils.extenInter("showVideo", "applovin");
        Game.run(2);
        ChannelUtils.extenInter("showVideo", "applovin");
        assertEquals(Arrays.asList(LOADING, answer("showVideo", "loadfail"), answer("showVideo", "loadfail")), Game.script());
    }

    @Test
    @Config(instrumentedPackages = "com.applovin") // a sandbox of its own, where no earlier launch made the ad
    public void requestWithoutSdkKeyFailsToLoad() {
        emptySetting("applovin.sdk.key");
        Game.launch();
        ChannelUtils.extenInter("showVideo", "applovin");
        // Only one answer comes: the request fails at once, without a loading answer first.
        assertEquals(Collections.singletonList(answer("showVideo", "loadfail")), Game.script());
    }

    @Test
    public void otherProvidersHaveNoAdAndUnknownTypesNoAnswer() {
        Game.launch();
        // Of the seven types, only six answer: "Applovin", capitalized, matches no known type and
        // gets no answer.
        for (String type : new String[] {"vungle", "admob", "fbad", "irons", "unity", "GDTSDK", "Applovin"}) {
            ChannelUtils.extenInter("showVideo", type);
        }
        assertEquals(Collections.nCopies(6, answer("showVideo", "loadfail")), Game.script());
    }
}
