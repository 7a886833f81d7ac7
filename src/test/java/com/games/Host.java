/*
 * Shares one Robolectric run's state across tests: the published activity, the paused main
 * looper's clock, the lines logged under tag native, and the active network.
 */
package com.games;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.games.activities.GameActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the game started once per test JVM (the helpers keep the first activity),
 * the main looper, the lines that reach the game's native side, and the network.
 */
public final class Host {
    /**
     * Holds the network that was active at the first setOnline call, so that going online again
     * restores it; it stays null if that first call found no network.
     */
    private static NetworkInfo network = null;

    public static GameActivity start() {
        // Reuses any published activity, even one a test built itself.
        if (GameActivity.appActivity == null) Robolectric.buildActivity(GameActivity.class).setup();
        return GameActivity.appActivity;
    }

    public static void idle(int seconds) {
        // Runs every main-looper task that falls due within the given seconds and advances the
        // clock by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static List<String> nativeCalls() {
        List<String> calls = new ArrayList<>();
        // Builds a fresh list of every such line so far, so assertions compare the whole history
        // rather than only new lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("native")) calls.add(item.msg);
        return calls;
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) start().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network == null) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }
}
