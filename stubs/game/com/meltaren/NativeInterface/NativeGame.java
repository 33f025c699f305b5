// Stand-in for the game's native library: implements NativeUtils's three native methods by
// printing and counting each call; tests reset the counts.
package com.meltaren.NativeInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(NativeUtils.class)
public class NativeGame {
    private static final Map<String, Integer> calls = new HashMap<String, Integer>();

    public static int calls(String method) {
        return calls.getOrDefault(method, 0);
    }

    private static void called(String method) {
        calls.put(method, calls(method) + 1);
        System.out.println("native game: " + method + "()");
    }

    @Implementation
    protected static void rewardUserForWatchingAnAds() {
        called("rewardUserForWatchingAnAds");
    }

    @Implementation
    protected static void notifyInCloudSavingOrUpdate() {
        called("notifyInCloudSavingOrUpdate");
    }

    @Implementation
    protected static void notifyInCloudLoad() {
        called("notifyInCloudLoad");
    }

    public static void reset() {
        calls.clear();
    }
}
