/*
 * Both text views are looked up by id on each setNativeAd call, so the call works only once the
 * layout has been inflated under this view; a missing id yields null, and setText then throws.
 */
package com.adsnative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.l;

import unblock.ball.roll.slide.puzzle.R;

/**
 * The root of layout nativeview: shows a native ad's text in the layout's views.
 */
public class TemplateView extends LinearLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(l nativeAd) {
        ((TextView) findViewById(R.id.native_headline)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.native_body)).setText(nativeAd.getBody());
    }
}
