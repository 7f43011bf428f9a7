// Stand-in for Google Mobile Ads (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Shows fixed text and ignores the unit ID, unlike the real AdView, which fetches an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
