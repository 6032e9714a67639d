/*
 * The avatar picker, reached by name from GlobalFuntion: the picked image is copied into the app's
 * files and its path handed to the callback, or "" when nothing was picked.
 */
package com.m2.m2mod.avatar;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AvatarMod {
    /**
     * Lets onActivityResult ignore results meant for other requests, so callers can pass it every
     * result.
     */
    private static final int REQUEST_PICK_AVATAR = 0x4156;
    /**
     * Kept from the latest changeAvatar call; each new call replaces the one before.
     */
    private static PhotoCallBack photoCallBack;

    public static void changeAvatar(Activity activity, PhotoCallBack callBack) {
        photoCallBack = callBack;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK_AVATAR);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_AVATAR) {
            return;
        }
        String path = "";
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Always the same file name, so each successful pick overwrites the previous image.
            File avatar = new File(activity.getFilesDir(), "avatar");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(avatar)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                // Set only after the whole stream has been copied; an IOException leaves it "".
                path = avatar.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs for cancelled picks and failed copies too, so each result with this request code
        // gives the caller one answer.
        photoCallBack.onPhoto(path);
    }
}
