// Stand-in for Google's consent library (com.google.ads.consent): the user's ad consent answer.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, PERSONALIZED, NON_PERSONALIZED
}
