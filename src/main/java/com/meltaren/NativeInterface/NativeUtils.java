/*
 * Acts as a static bridge that game code calls to reach Google Play Games, ads, Facebook, store
 * rating and local save files through one activity. configure must run first with a context that
 * is a UtilActivity, since almost every method dereferences app or context. Most calls are posted
 * to the UI thread with runOnUiThread. The game-service calls check sign-in there and otherwise
 * show an alert built from a string resource with its placeholders filled in. Save, load and ad
 * reward results go back to native code through the three native methods at the end.
 */
package com.meltaren.NativeInterface;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.meltaren.battleballs.R;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtils {
    private static final String TAG = "ANDROID_TAG";
    /**
     * Request codes passed to startActivityForResult, so the result delivered back to the activity
     * can be matched to the screen that was opened.
     */
    private static final int REQUEST_ACHIEVEMENTS = 10000;
    private static final int REQUEST_LEADERBOARDS = 10001;
    private static final int REQUEST_LEADERBOARD = 10002;
    /**
     * Both are set together by configure and stay null until then.
     */
    static Context context = null;
    static UtilActivity app = null;
    private static NativeUtils instance = null;
    private static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
    protected static final String APP_PNAME = "com.meltaren.battleballs";
    private static final String SAVE_FILE_PREFIX = "state_";

    /**
     * Creates the instance lazily on the first call. All other members are static, so the instance
     * carries no state of its own.
     */
    public static NativeUtils sharedInstance() {
        if (instance == null) {
            instance = new NativeUtils();
        }
        return instance;
    }

    /**
     * The cast throws ClassCastException if the context is not a UtilActivity.
     */
    public static void configure(Context context) {
        NativeUtils.context = context;
        NativeUtils.app = (UtilActivity) NativeUtils.context;
    }

    /**
     * Builds and shows a dialog, so it must run on the UI thread; callers in this class invoke it
     * inside runOnUiThread.
     */
    public static void displayAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        // A null listener still lets the OK button dismiss the dialog.
        builder.setNeutralButton(context.getResources().getString(android.R.string.ok), null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static boolean isSignedIn() {
        return app.getSignedIn();
    }

    public static void gameServicesSignIn() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The sign-in state is read when the posted task runs, not when the call is made.
                if (!isSignedIn()) {
                    app.signInGooglePlay();
                }
                // Logged whether or not a sign-in was started.
                Log.d(TAG, "Sign In Google Play Services");
            }
        });
    }

    public static void gameServicesSignOut() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    app.signOutGooglePlay();
                }
            }
        });
    }

    public static void submitScore(String leaderboardID, final long score) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    // The score is logged and submitted to the class constant LEADERBOARD_ID.
                    Log.d(TAG, "Submit score " + score + " to " + NativeUtils.LEADERBOARD_ID);
                    Games.Leaderboards.submitScore(app.getCustomApiClient(), NativeUtils.LEADERBOARD_ID, score);
                } else {
                    String result = context.getResources().getString(R.string.fail_submit_score_leaderboard);
                    // String.replace substitutes every occurrence, so a score of 1500 turns each
                    // {score} placeholder in the resource text into 1500.
                    result = result.replace("{score}", "" + score);
                    result = result.replace("{leaderboardID}", NativeUtils.LEADERBOARD_ID);
                    displayAlert(result);
                }

            }
        });
    }

    public static void unlockAchievement(final String achievementID) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    Log.d(TAG, "Try to unlock achievement " + achievementID);
                    // The unlock request is sent without waiting for or checking its outcome.
                    Games.Achievements.unlock(app.getCustomApiClient(), achievementID);
                } else {
                    String result = context.getResources().getString(R.string.fail_unlock_achievement);
                    result = result.replace("{achievementID}", achievementID);
                    displayAlert(result);
                }
            }
        });
    }

    public static void incrementAchievement(final String achievementID, final int numSteps) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    // Adds numSteps to the achievement's progress rather than setting it.
                    Games.Achievements.increment(app.getCustomApiClient(), achievementID, numSteps);
                } else {
                    String result = context.getResources().getString(R.string.fail_increment_achievement);
                    result = result.replace("{achievementID}", achievementID);
                    result = result.replace("{numSteps}", "" + numSteps);
                    displayAlert(result);
                }
            }
        });
    }

    public static void showAchievements() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    // The Play Games UI opens as a separate activity on top of the app.
                    app.startActivityForResult(Games.Achievements.getAchievementsIntent(app.getCustomApiClient()), REQUEST_ACHIEVEMENTS);
                } else {
                    String result = context.getResources().getString(R.string.fail_show_achievements);
                    displayAlert(result);
                }
            }
        });
    }

    public static void showLeaderboards() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    app.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(app.getCustomApiClient()), REQUEST_LEADERBOARDS);
                } else {
                    String result = context.getResources().getString(R.string.fail_show_leaderboards);
                    displayAlert(result);
                }
            }
        });
    }

    public static void showLeaderboard(String leaderboardID) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn()) {
                    // Opens the single leaderboard named by the class constant LEADERBOARD_ID.
                    app.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(app.getCustomApiClient(), NativeUtils.LEADERBOARD_ID), REQUEST_LEADERBOARD);
                } else {
                    String result = context.getResources().getString(R.string.fail_show_leaderboard);
                    result = result.replace("{leaderboardID}", NativeUtils.LEADERBOARD_ID);
                    displayAlert(result);
                }
            }
        });
    }

    /**
     * GOOGLE_PLAY_IN_CLOUD_SAVE is false: saves to the app's private file for the key.
     */
    public static void inCloudSaveOrUpdate(final int key, final byte[] app_state) {
        // Try-with-resources closes the stream. Key 3 writes the file "state_3", and MODE_PRIVATE
        // replaces any earlier contents of that file.
        try (FileOutputStream out = context.openFileOutput(SAVE_FILE_PREFIX + key, Context.MODE_PRIVATE)) {
            out.write(app_state);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here means native code is notified only after a successful write.
            return;
        }
        // Runs on the caller's thread, right after the file is closed.
        notifyInCloudSavingOrUpdate();
    }

    public static void inCloudLoad(final int key) {
        // Only checks that the key's file exists; no bytes are read here. If the file is absent,
        // native code gets no callback.
        if (context.getFileStreamPath(SAVE_FILE_PREFIX + key).exists()) {
            notifyInCloudLoad();
        }
    }

    /**
     * Show a Google Admob banner
     */
    public static void showAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.showAd();
            }
        });
        // Logged as soon as the task is posted, which may be before the banner actually appears.
        Log.d(TAG, "Show Ad");
    }

    /**
     * Hide the Google Admob banner
     */
    public static void hideAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.hideAd();
            }
        });
    }

    /**
     * Show a Google Admob Rewarded Ad and get rewards
     */
    public static void showRewardedVideoAds() {
        // Unlike the banner calls, this one is not posted to the UI thread and runs on the
        // caller's thread.
        app.showRewardedVideoAd();
    }

    /**
     * Show an Unity Ad
     */
    public static void showUnityVideoAd() {
        // Also runs on the caller's thread.
        app.showUnityVideoAd();
    }

    /**
     * Post user status (score) through the activity
     */
    public static void postStatus(final int score) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.postStatus(score);
            }
        });
    }

    /**
     * Show an Admob full screen advertisement
     */
    public static void showInterstitialAd() {
        // Runs directly on the caller's thread, like the other full-screen ad calls.
        app.showInterstitialAd();
    }

    /**
     * Check is login Facebook
     */
    public static boolean isLoggedInFb() {
        // Read synchronously, the same way as isSignedIn.
        return app.isLoggedInFb();
    }

    public static void loginFb() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.loginFb();
            }
        });
    }

    public static void logoutFb() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.logoutFb();
            }
        });
    }

    public static void rateMyApp() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If no app can handle the market URI, startActivity throws, and the exception
                    // is only printed.
                    app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
            }
        });
    }
    /**
     * Implemented in native code. A native library must register them before they are called,
     * otherwise Java throws UnsatisfiedLinkError.
     */
    public static native void rewardUserForWatchingAnAds();
    public static native void notifyInCloudSavingOrUpdate();
    public static native void notifyInCloudLoad();
}
