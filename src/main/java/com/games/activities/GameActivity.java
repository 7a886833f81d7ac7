/*
 * Publishes the running activity in a static field and forwards activity results, and resume,
 * pause and destroy events, to the Facebook, Google Games and ad helpers.
 */
package com.games.activities;

import android.content.Intent;
import android.os.Bundle;

import com.games.helper.ads.AdsHelper;
import com.games.helper.fb.FBHelper;
import com.games.helper.game.GGHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the start of the program. The helpers read appActivity when their
 * classes first load, so it is set before anything else in onCreate.
 */
public class GameActivity extends Cocos2dxActivity {
    /**
     * Each onCreate overwrites it, and onDestroy never clears it, so it names the most recently
     * created activity even after that activity is destroyed.
     */
    public static GameActivity appActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers see every result, whatever its request code, and the Facebook helper sees
        // it first.
        FBHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        GGHelper.getInstance().onActResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsHelper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // The ad helper is torn down before the base class destroys the activity, so it still runs
        // against a live activity.
        AdsHelper.getInstance().onDestroy();
        super.onDestroy();
    }
}
