/*
 * Checks that starting UtilActivity registers it as NativeUtils.app, builds a Play Games client
 * and initialises Unity Ads; the last is shown by showVideoAd failing before setup() and
 * succeeding after it on the same controller.
 */
package com.meltaren.NativeInterface;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// A sandbox of its own: no other test's Unity Ads set-up has run in it.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.unity3d.ads")
public class StartTest {
    @Test
    public void startRegistersTheActivityAndSetsUpPlayGamesAndUnityAds() {
        ActivityController<UtilActivity> controller = Robolectric.buildActivity(UtilActivity.class);
        // get() before setup() gives an activity whose onCreate has not run.
        assertFalse(UnityHelper.showVideoAd(controller.get()));
        UtilActivity activity = controller.setup().get();
        assertSame(activity, NativeUtils.app);
        assertNotNull(activity.getCustomApiClient());
        assertTrue(UnityHelper.showVideoAd(activity));
    }
}
