/*
 * The start. Robolectric is the host: it creates the application from the manifest, launches
 * RichAppActivity through create, start and resume, runs what the main looper has queued, then
 * pauses, stops and destroys it. Run as the README says, with Android's log on the console.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        ActivityController<RichAppActivity> controller = Robolectric.buildActivity(RichAppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        controller.pause().stop().destroy();
    }
}
