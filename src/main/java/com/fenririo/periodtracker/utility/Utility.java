package com.fenririo.periodtracker.utility;

/**
 * Click counter shared by every screen. A screen shows an interstitial once clicksCount passes
 * clicksPerAd, and AdsManager.showInterstitial starts the count again.
 */
public class Utility {
    public static int clicksCount = 0;
    public static int clicksPerAd = 5;
}
