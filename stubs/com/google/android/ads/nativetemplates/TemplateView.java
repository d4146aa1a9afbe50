// Stand-in for the Google native ads templates (com.google.android.ads.nativetemplates, not served here).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a native ad with a style; a tap on it is the ad's click. */
public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (nativeAd != null) {
            nativeAd.performClick(new Bundle());
        }
        return true;
    }
}
