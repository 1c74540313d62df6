// Stand-in for Google Mobile Ads (Google library, not taken from Maven Central in this build): the AdMob adapter, named as the key of its request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
