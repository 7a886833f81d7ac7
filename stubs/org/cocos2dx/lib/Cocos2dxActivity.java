package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the cocos2d-x engine's activity. There is no GL thread here: runOnGLThread runs the
 * runnable on the main looper.
 */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // cocos2d-x instead queues the runnable on its GL render thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
