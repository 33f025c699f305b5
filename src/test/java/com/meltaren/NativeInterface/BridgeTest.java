/*
 * Drives the NativeUtils entry points against a UtilActivity built under Robolectric, with the
 * stubbed ad, Play Games, Facebook and Unity Ads libraries behind it and the game's native
 * callbacks counted by NativeGame. Each test clears those counts and builds a fresh activity
 * first. Work the bridge posts to the main thread runs only when the main looper is idled, so most
 * steps idle before asserting. Results are read back from what the activity shows or starts: alert
 * dialogs, started intents, view visibility, saved files and callback counts.
 */
package com.meltaren.NativeInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meltaren.battleballs.MeltaRenApplication;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private UtilActivity activity;

    @Before
    public void start() {
        // The counts are static, so they must be cleared before each test or calls from earlier
        // tests would add up.
        NativeGame.reset();
        // setup() runs onCreate and the rest of start-up, so NativeUtils is configured with this
        // activity before any test step.
        activity = Robolectric.buildActivity(UtilActivity.class).setup().get();
    }

    private static void idle() {
        // Runs whatever is queued on the main looper, such as the work the bridge posts to it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alert() {
        idle();
        // Reads the most recent alert dialog, so each check has to follow the call that raised it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private ShadowActivity.IntentForResult started() {
        idle();
        // Returns and removes the next activity started for a result, or null when none was
        // started.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void signInThenOut() {
        assertFalse(NativeUtils.isSignedIn());
        NativeUtils.gameServicesSignIn();
        idle();
        assertTrue(NativeUtils.isSignedIn());
        NativeUtils.gameServicesSignOut();
        idle();
        assertFalse(NativeUtils.isSignedIn());
    }

    @Test
    public void signedOutScoreAndAchievementsAlertWithTheirValues() {
        NativeUtils.submitScore("board", 10);
        // While signed out, each call raises an alert instead of reaching Play Games; the expected
        // leaderboard text names YOUR_LEADERBOARD_ID, not the "board" argument.
        assertEquals("Sign in to submit score 10 to leaderboard YOUR_LEADERBOARD_ID.", alert());
        NativeUtils.unlockAchievement("ach_1");
        assertEquals("Sign in to unlock achievement ach_1.", alert());
        NativeUtils.incrementAchievement("ach_2", 3);
        assertEquals("Sign in to add 3 steps to achievement ach_2.", alert());
    }

    @Test
    public void signedInScoreAndAchievementsReachPlayGamesAndItsScreens() {
        NativeUtils.gameServicesSignIn();
        NativeUtils.submitScore("board", 1200);
        NativeUtils.unlockAchievement("ach_1");
        NativeUtils.incrementAchievement("ach_2", 3);
        NativeUtils.showAchievements();
        ShadowActivity.IntentForResult achievements = started();
        assertEquals(10000, achievements.requestCode);
        // The achievements screen intent carries each achievement's state as a bundle keyed by its
        // id.
        assertTrue(achievements.intent.getBundleExtra("ach_1").getBoolean("unlocked"));
        assertEquals(3, achievements.intent.getBundleExtra("ach_2").getInt("steps"));
        NativeUtils.showLeaderboards();
        assertEquals(10001, started().requestCode);
        NativeUtils.showLeaderboard("board");
        ShadowActivity.IntentForResult leaderboard = started();
        assertEquals(10002, leaderboard.requestCode);
        // The leaderboard intent carries the best score submitted under that id, here the 1200
        // sent above.
        assertEquals(1200, leaderboard.intent.getLongExtra("bestScore", 0));
    }

    @Test
    public void signedOutScreensAlertAndStartNothing() {
        NativeUtils.showLeaderboard("board");
        assertEquals("Sign in to see leaderboard YOUR_LEADERBOARD_ID.", alert());
        // The alert takes the screen's place, so no activity was started.
        assertNull(started());
    }

    @Test
    public void bannerShowsThenHides() {
        // The banner is the first child of the FrameLayout that UtilActivity sets as its content.
        View banner = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        NativeUtils.showAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        NativeUtils.hideAd();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void fullScreenAdIsShown() {
        NativeUtils.showInterstitialAd();
        idle();
        // A showing full-screen dialog is how the stubbed interstitial appears, so it proves the
        // ad was displayed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void admobRewardReachesTheGame() {
        NativeUtils.showRewardedVideoAds();
        idle();
        // The stubbed rewarded video rewards as soon as a loaded video is shown, and it was loaded
        // when the activity was created.
        assertEquals(1, NativeGame.calls("rewardUserForWatchingAnAds"));
    }

    @Test
    public void unityVideoRewardsOnlyAnUnskippedFinish() {
        NativeUtils.showUnityVideoAd();
        idle();
        // The Unity stub finishes every shown ad as completed, which rewards once.
        assertEquals(1, NativeGame.calls("rewardUserForWatchingAnAds"));
        // A skipped finish sent straight to the registered listener must not reward again, so the
        // count stays at one.
        UnityAds.getListener().onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        assertEquals(1, NativeGame.calls("rewardUserForWatchingAnAds"));
    }

    @Test
    public void facebookLogsInThenOut() {
        NativeUtils.loginFb();
        idle();
        assertTrue(NativeUtils.isLoggedInFb());
        NativeUtils.logoutFb();
        idle();
        assertFalse(NativeUtils.isLoggedInFb());
    }

    @Test
    public void postedStatusCarriesTheScoreAndStoreLink() {
        NativeUtils.postStatus(1500);
        // postStatus starts a chooser, and the send intent carrying the text travels inside it as
        // EXTRA_INTENT.
        Intent shared = started().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I scored 1500 in Battle Balls: New Age! Play it too: " + ConfigUtils.STORE_LINK,
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketPage() {
        NativeUtils.rateMyApp();
        assertEquals("market://details?id=com.meltaren.battleballs", started().intent.getDataString());
    }

    @Test
    public void saveWritesTheStateAndOnlyASavedKeyLoads() throws Exception {
        // Loading a slot with nothing saved does not notify the game.
        NativeUtils.inCloudLoad(2);
        assertEquals(0, NativeGame.calls("notifyInCloudLoad"));
        NativeUtils.inCloudSaveOrUpdate(2, "level-7".getBytes());
        // Saving slot 2 writes the bytes to the file state_2 in the app's files directory.
        assertArrayEquals("level-7".getBytes(), Files.readAllBytes(new File(activity.getFilesDir(), "state_2").toPath()));
        assertEquals(1, NativeGame.calls("notifyInCloudSavingOrUpdate"));
        NativeUtils.inCloudLoad(2);
        assertEquals(1, NativeGame.calls("notifyInCloudLoad"));
        // A directory in place of state_3 makes that save fail, and a failed save does not notify
        // the game, so the count stays at one.
        new File(activity.getFilesDir(), "state_3").mkdir();
        NativeUtils.inCloudSaveOrUpdate(3, "level-8".getBytes());
        assertEquals(1, NativeGame.calls("notifyInCloudSavingOrUpdate"));
    }

    @Test
    public void trackerIsMadeOnce() {
        MeltaRenApplication application = (MeltaRenApplication) RuntimeEnvironment.getApplication();
        // Every call gives back the same tracker object.
        assertNotNull(application.getDefaultTracker());
        assertSame(application.getDefaultTracker(), application.getDefaultTracker());
    }
}
