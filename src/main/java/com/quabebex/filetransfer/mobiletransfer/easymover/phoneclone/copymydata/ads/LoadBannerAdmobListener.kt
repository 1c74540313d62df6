/*
 * Listener for one banner request. On success, the banner is moved into adView, the loading view
 * hidden and adView shown, and only then is adUnits called with it. Subclasses differ only in that
 * setter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Puts a freshly loaded banner into its container and stores it in the placement's slot through
 * the setter, so later loads of that placement can reuse it. A failed load hides the container.
 */
open class LoadBannerAdmobListener(
    val adView: FrameLayout,
    val bannerView: AdView,
    val adLoading: View,
    val adHelper: AdHelper,
    val adUnits: (AdView) -> Unit
) : AdListener() {

    override fun onAdLoaded() {
        Log.d("BannerMediation", "onAdLoaded: $bannerView")
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)
        // The banner is first detached from any old parent, such as a reused banner's previous
        // container, because a view can have only one parent and addView would throw
        // IllegalStateException. Clearing adView leaves one banner in it.
        adView.removeAllViews()
        adView.addView(bannerView)
        adLoading.visibility = View.GONE
        adView.visibility = View.VISIBLE
        adUnits(bannerView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("BannerMediation", "onAdFailedToLoad: ${error.message}")
        adLoading.visibility = View.GONE
        adView.visibility = View.GONE
    }
}
