package com.meltaren.battleballs;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * This class serves as extension of the Application object for the purpose of
 * adding functions which need to access a global context can be accessed from anywhere.
 */
public class MeltaRenApplication extends Application {

    /**
     * Read only inside the synchronized getter, so every caller sees the same field under this
     * object's lock.
     */
    private Tracker mTracker;

    /**
     * Gets the default {@code Tracker} for this {@code Application}.
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

}
