// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a banner request that only
// carries the extras the app sets (such as "npa"); it is sent nowhere.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    final Bundle extras;

    private AdRequest(Bundle extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder addExtra(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
