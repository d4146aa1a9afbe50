// Stand-in for the Google native ads templates (com.google.android.ads.nativetemplates, not served here).
package com.google.android.ads.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * The colours and typefaces of a native template, made with its Builder. A blank ad has no texts,
 * so only the main background colour is kept.
 */
public class NativeTemplateStyle {
    ColorDrawable mainBackgroundColor;

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            style.mainBackgroundColor = color;
            return this;
        }

        public Builder c(ColorDrawable color) {
            return this;
        }

        public Builder d(ColorDrawable color) {
            return this;
        }

        public Builder e(Typeface typeface) {
            return this;
        }

        public Builder f(ColorDrawable color) {
            return this;
        }

        public Builder g(Typeface typeface) {
            return this;
        }

        public Builder h(ColorDrawable color) {
            return this;
        }

        public Builder i(Typeface typeface) {
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
