// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an interstitial is a plain dialog
// saying "Ad"; nothing goes over the network.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show();
    }
}
