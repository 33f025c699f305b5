// Stand-in for Play Games: keeps best scores and achievements in memory; the screens' intents carry them.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final Api API = new Api();

    /**
     * The body is empty here, whereas Play Games' signOut signs the player out.
     */
    public static void signOut(GoogleApiClient client) {
    }

    public static final class Leaderboards {
        private static final Bundle bestScores = new Bundle();

        /**
         * Keeps only the highest score per id in memory, whereas Play Games sends the score to its
         * servers.
         */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            if (!bestScores.containsKey(leaderboardId) || score > bestScores.getLong(leaderboardId)) {
                bestScores.putLong(leaderboardId, score);
            }
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS").putExtras(bestScores);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                    .putExtra("leaderboardId", leaderboardId)
                    .putExtra("bestScore", bestScores.getLong(leaderboardId));
        }
    }

    public static final class Achievements {
        private static final Bundle achievements = new Bundle();

        private static Bundle achievement(String id) {
            if (!achievements.containsKey(id)) {
                achievements.putBundle(id, new Bundle());
            }
            return achievements.getBundle(id);
        }

        public static void unlock(GoogleApiClient client, String id) {
            achievement(id).putBoolean("unlocked", true);
        }

        public static void increment(GoogleApiClient client, String id, int numSteps) {
            Bundle achievement = achievement(id);
            achievement.putInt("steps", achievement.getInt("steps") + numSteps);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").putExtras(achievements);
        }
    }
}
