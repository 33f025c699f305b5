// Stand-in for Unity Ads: once initialised, showing reports a start and a completed finish to the listener.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static IUnityAdsListener listener;
    private static boolean initialized = false;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        initialized = true;
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    /**
     * Always reports COMPLETED at once, whereas Unity Ads reports the real result after the ad
     * closes.
     */
    public static void show(Activity activity, String placementId) {
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }
}
