// Stand-in for the Google native ads templates (com.google.android.ads.nativetemplates, not served here).
package com.google.android.ads.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/** The colours and typefaces of a native template, made with its Builder. */
public class NativeTemplateStyle {
    ColorDrawable mainBackgroundColor;
    ColorDrawable callToActionBackgroundColor;
    ColorDrawable primaryTextBackgroundColor;
    ColorDrawable secondaryTextBackgroundColor;
    ColorDrawable tertiaryTextBackgroundColor;
    Typeface primaryTextTypeface;
    Typeface secondaryTextTypeface;
    Typeface tertiaryTextTypeface;

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        /** The main background colour. */
        public Builder b(ColorDrawable color) {
            style.mainBackgroundColor = color;
            return this;
        }

        public Builder c(ColorDrawable color) {
            style.callToActionBackgroundColor = color;
            return this;
        }

        public Builder d(ColorDrawable color) {
            style.primaryTextBackgroundColor = color;
            return this;
        }

        public Builder e(Typeface typeface) {
            style.primaryTextTypeface = typeface;
            return this;
        }

        public Builder f(ColorDrawable color) {
            style.secondaryTextBackgroundColor = color;
            return this;
        }

        public Builder g(Typeface typeface) {
            style.secondaryTextTypeface = typeface;
            return this;
        }

        public Builder h(ColorDrawable color) {
            style.tertiaryTextBackgroundColor = color;
            return this;
        }

        public Builder i(Typeface typeface) {
            style.tertiaryTextTypeface = typeface;
            return this;
        }

        /** build() */
        public NativeTemplateStyle a() {
            return style;
        }
    }
}
