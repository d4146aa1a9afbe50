// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads;

import android.content.Context;

/** The banner view. */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
