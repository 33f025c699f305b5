// Stand-in for AdMob's banner: once loaded it draws as a solid orange 320x50 dp placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Fetches no ad, unlike AdMob; it only paints the placeholder.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 152, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (320 * density), (int) (50 * density));
    }
}
