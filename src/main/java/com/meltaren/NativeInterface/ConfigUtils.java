/*
 * Holds the fixed names, ad unit IDs and feature switches shared by the ad and game-services code.
 * UnityHelper reads the Unity Ads ID, the test and debug flags and the video placement name from
 * here.
 */
package com.meltaren.NativeInterface;

public class ConfigUtils {
    public static final String APP_NAME = "Battle Balls: New Age";
    public static final String APP_PNAME = "com.meltaren.battleballs";
    /**
     * Built from APP_PNAME, so changing the package name also changes the store address.
     */
    public static final String STORE_LINK = "https://play.google.com/store/apps/details?id=" + APP_PNAME;


    public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_FULLSCREEN_ID = "YOUR_ADMOB_FULLSCREEN_ID";
    public static final String ADMOB_REWARDED_VIDEO_ID = "YOUR_ADMOB_REWARDED_VIDEO_ID";

    /**
     * These toggles are only declared here; whether each one has an effect depends on the code
     * that reads it.
     */
    public static final boolean ADMOB_ENABLE_BANNER = true;
    public static final boolean ADMOB_ENABLE_FULLSCREEN = true;
    public static final boolean ADMOB_ENABLE_REWARDED_VIDEO = true;
    public static final boolean ADMOB_DEBUG = true;

    public static final String UNITY_ADS_ID = "YOUR_UNITY_ADS_ID";
    public static final boolean UNITY_ADS_TEST_MODE = false;
    public static final boolean UNITY_ADS_DEBUG = false;
    /**
     * UnityHelper uses this placement name both to check readiness and to show the ad.
     */
    public static final String UNITY_VIDEO_TYPE = "video";
    public static final String UNITY_VIDEO_REWARED_TYPE = "rewardedVideo";


    public static final boolean USE_GOOGLE_PLAY_GAME_SERVICES = true;
    public static final boolean USE_GOOGLE_ANALYTICS = false;

    public static final boolean IS_OUYA_APP = false;
    public static final boolean USE_ADMOB = true;
    public static final boolean USE_UNITY_ADS = true;

    // tell is Save in Google Play Cloud
    // If false Save to Disk
    public static final boolean GOOGLE_PLAY_IN_CLOUD_SAVE = false;
    /////////////////////////////////////////////////
    // Device List
    /////////////////////////////////////////////////

    public static String DEVICE_PHILIPS = "YOUR_TEST_DEVICE_ID_1";
    /**
     * Unlike the constants above, the device ID fields are not final, so they can be reassigned at
     * run time.
     */
    public static String DEVICE_SAMSUNG = "YOUR_TEST_DEVICE_ID_2";
    public static String DEVICE_TEST_ID = "";
}
