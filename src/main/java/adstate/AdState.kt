/*
 * One process-wide holder of interstitial ad state. @JvmField makes each property a plain static
 * field that Java reads and writes directly, with no synchronisation.
 */
package adstate

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * App-wide interstitial state: the one loaded ad (at most one is held), whether it is on screen,
 * and the counter reset at each load request.
 */
object AdState {
    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var isAdShowing = false

    @JvmField
    var adCounter = 0

    /** Set once the push topic subscription has succeeded (FragmentDashboard). */
    @JvmField
    var isTopicSubscribed = false
}
