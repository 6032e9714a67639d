/*
 * Robolectric check of the avatar request, from the script through the picker to the answer the
 * script receives, over two picks and a cancel.
 */
package com.m2.m2frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.m2.sdk.ChannelUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lua.RichAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    @Test
    public void pickedImageReachesTheScriptAsAFileAndCancelAsEmpty() throws Exception {
        RichAppActivity activity = Game.launch();
        Uri image = Uri.parse("content://media/external/images/media/7");
        File avatar = new File(activity.getFilesDir(), "avatar");
        List<String> answers = new ArrayList<String>();
        // null stands for a cancelled pick; two different images show that the file is
        // overwritten.
        for (String picked : new String[] {"first image", "second image", null}) {
            ChannelUtils.extenInter("changeAvatar", "");
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
            if (picked == null) {
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
                answers.add(Game.answer("changeAvatar", ""));
            } else {
                // The content resolver serves the picked text as the image's bytes.
                shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(picked.getBytes()));
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
                // JSONObject escapes each "/" as "\/", so the expected answer is escaped the same
                // way.
                answers.add(Game.answer("changeAvatar", avatar.getPath().replace("/", "\\/")));
                // After each pick the file holds only that pick's bytes.
                assertEquals(picked, new String(Files.readAllBytes(avatar.toPath())));
            }
        }
        // The script got exactly three answers, in order, the last one "".
        assertEquals(answers, Game.script());
    }
}
