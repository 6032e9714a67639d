/*
 * Android activity that stores itself in richApp and hands itself to s.r before the parent's
 * onCreate runs, and reports each touch event to DetectTouchUtils before normal dispatch.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.view.MotionEvent;

import com.m2.m2frame.AppActivity;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.unity.tz.s;

public class RichAppActivity extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        richApp = this;
        s.r(this);
        super.onCreate(savedInstanceState);
        isTaskRoot();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("org.coco2dx",event);
        // Dispatch is left to the parent, so its return value is kept unchanged.
        return super.dispatchTouchEvent(event);
    }
}
