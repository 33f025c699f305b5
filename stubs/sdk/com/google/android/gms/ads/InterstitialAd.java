// Stand-in for AdMob's full-screen ad: showing opens a plain placeholder that back dismisses.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Marks the ad loaded at once and ignores the request; AdMob loads over the network, so
     * isLoaded stays false until that finishes.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad (press back to close)");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
        dialog.setContentView(placeholder);
        dialog.show();
        Log.i("Ads", "Full-screen ad shown");
    }
}
