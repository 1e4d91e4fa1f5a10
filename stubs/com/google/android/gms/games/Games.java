/*
 * Stand-in for the Play Games leaderboards: there is no Play Games server here. Scores are kept
 * on the device, the best one per leaderboard, and the leaderboard screen's intent carries it.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static final class LeaderboardsApi {

		private final Map<String, Long> mBest = new HashMap<>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Log.i("LeaderboardsApi", "submitScore(" + leaderboardId + ", " + score + ")");
			Long best = mBest.get(leaderboardId);
			if (best == null || score > best) {
				mBest.put(leaderboardId, score);
			}
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			Log.i("LeaderboardsApi", "getLeaderboardIntent(" + leaderboardId + ")");
			Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD");
			intent.putExtra("leaderboard_id", leaderboardId);
			Long best = mBest.get(leaderboardId);
			if (best != null) {
				intent.putExtra("score", best.longValue());
			}
			return intent;
		}
	}
}
