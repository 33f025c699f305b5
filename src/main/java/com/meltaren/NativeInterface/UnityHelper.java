/*
 * Wraps Unity Ads for an activity. doOnCreate starts the SDK with the IDs and flags from
 * ConfigUtils and registers one shared listener. showVideoAd shows the video placement only when
 * the SDK reports it ready. When playback finishes without being skipped, the listener pays the
 * reward through the native callback in NativeUtils. A separate UnityAdsHelperListener can be
 * stored and read back through the setter and getter.
 */
package com.meltaren.NativeInterface;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.EventListener;

public class UnityHelper  {
    private static final String TAG = "UNITY_ADS";
    public static interface UnityAdsHelperListener extends EventListener {
        public void onVideoCompleted(boolean test);
    }
    private static UnityAdsHelperListener _listener = null;
    public static void setUnityAdHelperListener(UnityAdsHelperListener listener) {
        _listener = listener;
    }

    public static UnityAdsHelperListener getUnityAdHelperListener() {
        return _listener;
    }
    public static void doOnCreate(Activity act) {
        Log.d(TAG, "doOnCreate()");
        // Must run before showVideoAd; otherwise the placement never becomes ready and the
        // listener below receives no finish events.
        UnityAds.initialize(act, ConfigUtils.UNITY_ADS_ID, unityAdsListener, ConfigUtils.UNITY_ADS_TEST_MODE);
        UnityAds.setDebugMode(ConfigUtils.UNITY_ADS_DEBUG);
    }

    public static boolean showVideoAd(Activity act) {
        Log.d(TAG, "Show Unity Ads");
        boolean result = false;
        // When the placement is not ready, nothing is shown and false is returned.
        if(isEnableShowUnityAd()) {
            UnityAds.show(act, ConfigUtils.UNITY_VIDEO_TYPE);
            result = true;
        }
        Log.d(TAG, "result:" + (result?"True":"False"));
        return result;
    }

    public static boolean isEnableShowUnityAd() {
        boolean result = false;
        if(UnityAds.isReady(ConfigUtils.UNITY_VIDEO_TYPE)) {
            result = true;
        }
        Log.d(TAG, "result:" + (result?"True":"False"));
        return result;
    }

    /**
     * A single listener instance serves every ad shown after initialization.
     */
    private static IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        private boolean m_bisPlayVideoCompleted = false;
        // Implement IUnityAdsListener interface methods:
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            Log.d(TAG, "on Unity Ads Finish");
            // Any outcome other than a skip earns the reward
            if (result != UnityAds.FinishState.SKIPPED) {
                m_bisPlayVideoCompleted = true;
                Log.d(TAG, "Call reward native function");
                // Runs on whatever thread the SDK delivers the event on, and depends on the native
                // library being loaded.
                NativeUtils.rewardUserForWatchingAnAds();
            }

        }
        public void onUnityAdsReady(String placementId) {

        }

        public void onUnityAdsStart(String placementId) {

        }

        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }
    };
}
