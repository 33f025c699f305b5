// Stand-in for AdMob's reward item: what a rewarded video grants.
package com.google.android.gms.ads.reward;

/**
 * Lacks getType and getAmount, which AdMob's RewardItem declares.
 */
public interface RewardItem {
}
