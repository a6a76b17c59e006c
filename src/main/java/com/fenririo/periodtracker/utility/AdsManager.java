package com.fenririo.periodtracker.utility;

import android.content.Context;

import com.fenririo.periodtracker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the banner and shows interstitials. A new manager per call, so none keeps a closed
 * screen's context.
 */
public class AdsManager {
    private final Context context;

    private AdsManager(Context context) {
        this.context = context;
    }

    public static AdsManager getInstance(Context c) {
        return new AdsManager(c);
    }

    public void createAndShowBanner(AdView v) {
        // "npa" = "1" asks for non-personalized ads, as chosen on the consent form.
        boolean npa = SharedPreferenceHelper.getInstance().getBooleanValue(context.getString(R.string.npa), false);
        v.loadAd(new AdRequest.Builder().addExtra("npa", npa ? "1" : "0").build());
    }

    public void showInterstitial() {
        new InterstitialAd(context).show();
        Utility.clicksCount = 0;
    }
}
