/*
 * Builds and starts the game activity under Robolectric, then makes the same static calls the
 * native side makes. After each step it advances the main looper one second, so posted ad
 * callbacks run before the next step.
 */
import android.os.Looper;

import com.games.activities.GameActivity;
import com.games.helper.ads.AdsHelper;
import com.games.helper.game.GameHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as Android does and, as the game's native side does, sets the render scale and
 * requests and shows one AdMob full-screen ad, printing what comes back to the native side.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    @Test
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
        System.out.println("GameHost started " + GameActivity.appActivity.getPackageName());

        GameHelper.setRenderScale(1.5f, 1.5f);
        AdsHelper.initAds(AdsHelper.ADS_TYPE_ADMODE);
        // Lets callbacks posted by initAds run before the ad is requested; each idle moves the
        // looper clock forward one second.
        idle();
        AdsHelper.requestAdsFull(AdsHelper.ADS_TYPE_ADMODE);
        idle();
        System.out.println("showAdsFull " + AdsHelper.showAdsFull(AdsHelper.ADS_TYPE_ADMODE));
        idle();

        // ShadowLog keeps every line logged since the test began, so every reply from the steps
        // above prints here, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("native")) System.out.println(item.msg);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
