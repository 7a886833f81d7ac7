/*
 * Checks how FIRDatabaseHelper forwards the android game config to the native side: nothing while
 * none is stored, one line per write, and, after a second subscription, exactly one listener.
 */
package com.games.helper.fir;

import com.google.firebase.database.f_2;
import com.google.firebase.database.j;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.games.Host.idle;
import static com.games.Host.nativeCalls;
import static com.games.Host.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {
    @Test
    public void adsConfigReachesTheGameOncePerWrite() {
        start();
        // Nothing stored: nothing is forwarded
        FIRDatabaseHelper.getIdxShowAds();
        idle(1);
        assertEquals(asList(), nativeCalls());

        j android = f_2.a().a("game_config").a("android");
        android.setValue(config(12));
        idle(1);
        // The values from config appear in this order: step_show_ads, step_show_gift,
        // step_show_native, maxver and time, which gives 1,3,5 2,4 3 12 30.
        assertEquals(asList("onGetStepShowAds 1,3,5 2,4 3 12 30"), nativeCalls());

        // A second call replaces the listener: it hears the stored value, then each write once
        FIRDatabaseHelper.getIdxShowAds();
        idle(1);
        android.setValue(config(13));
        idle(1);
        // Write 13 gives one line, not two, so the first listener no longer hears writes.
        assertEquals(asList("onGetStepShowAds 1,3,5 2,4 3 12 30", "onGetStepShowAds 1,3,5 2,4 3 12 30",
                "onGetStepShowAds 1,3,5 2,4 3 13 30"), nativeCalls());
    }

    /**
     * Only maxver varies between calls, so the lines show which write each one came from.
     */
    private static Map<String, Object> config(int maxver) {
        Map<String, Object> config = new HashMap<>();
        config.put("step_show_ads", "1,3,5");
        config.put("step_show_gift", "2,4");
        config.put("step_show_native", "3");
        config.put("maxver", maxver);
        config.put("time", 30);
        return config;
    }
}
