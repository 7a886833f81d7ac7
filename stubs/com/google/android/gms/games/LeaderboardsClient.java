package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.e.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboards client. The Play Games server is not rebuilt: submitted
 * scores are kept in submitted, by leaderboard id, and the leaderboard screens are only intents.
 */
public class LeaderboardsClient {
    public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final Map<String, List<Long>> submitted = new HashMap<>();

    /** The intent of the screen of all leaderboards. */
    public h<Intent> a() {
        return new h<>(new Intent(ACTION_LEADERBOARDS), true);
    }

    /** The intent of the screen of one leaderboard. */
    public h<Intent> a(String leaderboardId) {
        return new h<>(new Intent(ACTION_LEADERBOARDS).putExtra("leaderboard_id", leaderboardId), true);
    }

    public void a(String leaderboardId, long score) {
        submitted.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
    }
}
