package nativeside;

import android.util.Log;

import com.games.helper.ads.AdsHelper;
import com.games.helper.fb.FBHelper;
import com.games.helper.fir.FIRDatabaseHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native (C++) side: Robolectric shadows of the helpers' native methods,
 * registered in src/test/resources/robolectric.properties. Each call logs one line under tag
 * "native", its name and arguments joined by spaces.
 */
public class NativeSide {
    static void log(String name, Object... args) {
        StringBuilder line = new StringBuilder(name);
        for (Object arg : args) line.append(' ').append(arg);
        Log.i("native", line.toString());
    }

    @Implements(AdsHelper.class)
    public static class Ads {
        @Implementation
        protected void onShowFull(int status, int value) {
            log("onShowFull", status, value);
        }

        @Implementation
        protected void onShowGift(int status, int value) {
            log("onShowGift", status, value);
        }
    }

    @Implements(FBHelper.class)
    public static class Facebook {
        @Implementation
        protected void onLogin(int type, String token, String id, String userId, String message) {
            log("onLogin", type, token, id, userId, message);
        }
    }

    @Implements(FIRDatabaseHelper.class)
    public static class Firebase {
        @Implementation
        protected void onGetStepShowAds(String stepShowAds, String stepShowGift, String stepShowNative, int maxver, int time) {
            log("onGetStepShowAds", stepShowAds, stepShowGift, stepShowNative, maxver, time);
        }
    }
}
