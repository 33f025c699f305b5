// Stand-in for AdMob's rewarded video listener: the one event that this app handles.
package com.google.android.gms.ads.reward;

/**
 * AdMob's listener also declares load, open, close and failure callbacks.
 */
public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);
}
