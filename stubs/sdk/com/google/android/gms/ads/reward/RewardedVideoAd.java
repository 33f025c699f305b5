// Stand-in for AdMob's rewarded video: showing a loaded video reports its reward to the listener.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Rewards the moment it shows; AdMob rewards only once the video is watched.
     */
    public void show() {
        loaded = false;
        listener.onRewarded(new RewardItem() {
        });
    }
}
