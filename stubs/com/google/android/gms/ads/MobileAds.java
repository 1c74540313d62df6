// Stand-in for Google Mobile Ads (Google library, not taken from Maven Central in this build): SDK start-up; nothing to set up, so it returns at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
