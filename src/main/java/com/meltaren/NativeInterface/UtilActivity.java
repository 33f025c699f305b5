/*
 * Bridges the game to Play Games sign-in, AdMob banner, full-screen and rewarded ads, Unity Ads,
 * Facebook login and score sharing. onCreate hands this activity to NativeUtils and builds only
 * the services ConfigUtils switches on, so each field below stays null while its flag is off. Any
 * public method that uses such a field without a null check may be called only when that service
 * is on. The full-screen and rewarded methods request a fresh ad after every show, and a rewarded
 * video reports back through onRewarded to NativeUtils.
 */
package com.meltaren.NativeInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.meltaren.battleballs.R;

import java.util.Arrays;

/**
 * The launcher activity: NativeUtils reaches Play Games, the ads and Facebook through it.
 */
public class UtilActivity extends Activity implements RewardedVideoAdListener {
    /**
     * Null unless ConfigUtils.USE_GOOGLE_PLAY_GAME_SERVICES is on; it is built in onCreate but
     * stays unconnected until signInGooglePlay.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * This field and the two ad fields below are set only when USE_ADMOB and that ad's own
     * ADMOB_ENABLE flag are both on.
     */
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare FrameLayout is the whole content view, so the banner added below becomes its
        // first child, pinned to the bottom centre.
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        NativeUtils.configure(this);
        if (ConfigUtils.USE_GOOGLE_PLAY_GAME_SERVICES) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
        }
        if (ConfigUtils.USE_ADMOB) {
            if (ConfigUtils.ADMOB_ENABLE_BANNER) {
                mAdView = new AdView(this);
                mAdView.setAdUnitId(ConfigUtils.ADMOB_BANNER_ID);
                // Hidden until showAd, but it starts loading at once so that it can be shown
                // without waiting.
                mAdView.setVisibility(View.GONE);
                layout.addView(mAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                mAdView.loadAd(newAdRequest());
            }
            if (ConfigUtils.ADMOB_ENABLE_FULLSCREEN) {
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(ConfigUtils.ADMOB_FULLSCREEN_ID);
                mInterstitialAd.loadAd(newAdRequest());
            }
            if (ConfigUtils.ADMOB_ENABLE_REWARDED_VIDEO) {
                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
                // The listener is set before the first load, so each reward reaches onRewarded
                // below.
                mRewardedVideoAd.setRewardedVideoAdListener(this);
                mRewardedVideoAd.loadAd(ConfigUtils.ADMOB_REWARDED_VIDEO_ID, newAdRequest());
            }
        }
        if (ConfigUtils.USE_UNITY_ADS) {
            UnityHelper.doOnCreate(this);
        }
    }

    /**
     * Each load gets a fresh request, and the test device is added only while ADMOB_DEBUG is on,
     * so that device is served test ads.
     */
    private AdRequest newAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (ConfigUtils.ADMOB_DEBUG) {
            builder.addTestDevice(ConfigUtils.DEVICE_TEST_ID);
        }
        return builder.build();
    }

    public GoogleApiClient getCustomApiClient() {
        return mGoogleApiClient;
    }

    public boolean getSignedIn() {
        // False both when Play Games is off in ConfigUtils, which leaves no client, and when the
        // client is not connected.
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public void signInGooglePlay() {
        mGoogleApiClient.connect();
    }

    public void signOutGooglePlay() {
        // Games.signOut runs while the client is still connected, because Play Games needs a
        // connected client for it; disconnect comes after.
        Games.signOut(mGoogleApiClient);
        mGoogleApiClient.disconnect();
    }

    /**
     * Unlike the interstitial and rewarded methods, this one does not post to the UI thread, so it
     * must be called on that thread, as view changes need.
     */
    public void showAd() {
        mAdView.setVisibility(View.VISIBLE);
    }

    public void hideAd() {
        mAdView.setVisibility(View.GONE);
    }

    public void showInterstitialAd() {
        // The ad calls run on the UI thread, whatever thread the game calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // Reloads whether or not an ad was shown, so a call made before the first load
                // finishes shows nothing but still starts another load.
                mInterstitialAd.loadAd(newAdRequest());
            }
        });
    }

    public void showRewardedVideoAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
                // Follows the same pattern as the interstitial: show the video if one is ready,
                // then always request the next one.
                mRewardedVideoAd.loadAd(ConfigUtils.ADMOB_REWARDED_VIDEO_ID, newAdRequest());
            }
        });
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The reward's type and amount are not passed on; the game learns only that a reward was
        // earned.
        NativeUtils.rewardUserForWatchingAnAds();
    }

    public void showUnityVideoAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityHelper.showVideoAd(UtilActivity.this);
            }
        });
    }

    public boolean isLoggedInFb() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    public void loginFb() {
        // Asks only for the public_profile read permission; isLoggedInFb then depends on the
        // current access token that this login sets.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    public void logoutFb() {
        LoginManager.getInstance().logOut();
    }

    public void postStatus(int score) {
        // Every occurrence of {score}, {appName} and {storeLink} is replaced, and any marker
        // missing from the text is skipped; for example, a score of 1500 turns {score} into 1500.
        String status = getResources().getString(R.string.post_status);
        status = status.replace("{score}", "" + score);
        status = status.replace("{appName}", ConfigUtils.APP_NAME);
        status = status.replace("{storeLink}", ConfigUtils.STORE_LINK);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, status);
        // The chooser, titled with the app name, wraps the send intent so that the user picks
        // which app shares the text.
        startActivity(Intent.createChooser(send, ConfigUtils.APP_NAME));
    }
}
