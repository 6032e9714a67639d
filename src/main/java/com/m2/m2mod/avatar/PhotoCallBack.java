/*
 * AvatarMod's answer: the picked image's file path, or "" when the pick was cancelled.
 */
package com.m2.m2mod.avatar;

public interface PhotoCallBack {
    void onPhoto(String path);
}
