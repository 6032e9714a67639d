/*
 * Checks that a language chosen through the channel's changeLanguage call ("en", "zh" or an empty
 * tag) appears in the locale of each activity launched afterwards, and that the empty tag gives
 * back the system's locale.
 */
package com.m2.m2frame;

import static org.junit.Assert.*;

import android.content.res.Resources;

import com.m2.sdk.ChannelUtils;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void chosenLanguageAppliesToNewlyLaunchedActivities() {
        Game.launch();
        Locale system = Resources.getSystem().getConfiguration().locale;
        for (String tag : new String[] {"en", "zh", ""}) {
            ChannelUtils.extenInter("changeLanguage", tag);
            // A new start: the app's resources have the system's language again.
            RuntimeEnvironment.setQualifiers("+" + system.getLanguage() + "-r" + system.getCountry());
            // The empty tag is expected to mean the system's locale, because
            // Locale.forLanguageTag("") would give the root locale instead.
            Locale chosen = tag.isEmpty() ? system : Locale.forLanguageTag(tag);
            assertEquals(chosen, Game.launch().getResources().getConfiguration().locale);
        }
    }
}
