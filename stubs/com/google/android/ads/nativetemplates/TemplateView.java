// Stand-in for Google's native-ad templates module (com.google.android.ads.nativetemplates, not served): a view
// for layouts that shows a native ad's icon, headline, body and call to action.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.listener.e10;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Lays out a fixed row in code (a 48dp icon, a bold headline over the body text, and a button) and
 * fills it from a NativeAd.
 */
public class TemplateView extends LinearLayout {
    private final ImageView icon;
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;
    private NativeTemplateStyle styles;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A light card, so the ad's dark text reads on any screen background
        setBackgroundColor(Color.WHITE);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        headline = new TextView(context);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        body = new TextView(context);
        texts.addView(headline);
        texts.addView(body);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        callToAction = new Button(context);
        addView(callToAction);
    }

    /**
     * This only stores the style and nothing reads it, whereas the templates module's setStyles
     * applies the style to its views.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        icon.setImageDrawable(nativeAd instanceof e10 && ((e10) nativeAd).c != null ? ((e10) nativeAd).c.b : null);
    }
}
