package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Audience Network SDK's native ad template: a plain 300 x 250 dp view that shows
 * which placement the ad is for.
 */
public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("Native ad " + nativeAd.placementId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        view.setMinWidth(Math.round(300 * density));
        view.setMinHeight(Math.round(250 * density));
        return view;
    }
}
