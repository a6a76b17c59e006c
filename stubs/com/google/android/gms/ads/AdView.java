// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a banner view usable in layouts.
// Nothing goes over the network; a loaded banner is a plain grey box saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setText("1".equals(request.extras.getString("npa")) ? "Ad (non-personalized)" : "Ad");
    }
}
