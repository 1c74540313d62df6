package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import preferences.AppPreferences

object AdLauncher {
    /**
     * adChoice picks the format. 1 and 2 are a banner in bannerContainer with the top loading
     * layout (2 collapsible, 1 not). 3 is a medium-rectangle XMD banner in nativeXmdBottomContainer. 4
     * is a native ad in nativeBottomContainer. 5 is an XMD native in nativeXmdBottomContainer. Any
     * other value does nothing.
     */
    fun showAd(
        activity: Activity,
        adPlacement: String,
        adChoice: Int,
        adLayout: ConstraintLayout,
        nativeXmdBottomContainer: FrameLayout,
        loadingLayoutNative: ConstraintLayout,
        nativeBottomContainer: FrameLayout,
        loadingLayoutBanner: ConstraintLayout,
        bannerContainer: FrameLayout,
        nativeTopLoadingLayout: ConstraintLayout,
        bannerAdId: String,
        nativeAdId: String,
        nativeStyle: Int,
        ctaType: Int,
        adClickAble: Boolean,
        adTxtColor: String,
        adBtnColor: String,
        adShowLoading: Boolean,
        adRefresh: Int,
    ) {
        val preferences = AppPreferences.instance

        if (adChoice == 1 || adChoice == 2 || adChoice == 3) {
            val adHelper = AdHelper()
            val container = if (adChoice == 3) {
                nativeXmdBottomContainer
            } else {
                bannerContainer
            }
            val loadingLayout = if (adChoice == 3) {
                loadingLayoutNative
            } else {
                nativeTopLoadingLayout
            }
            val isPlainBanner = adChoice != 2
            val isXmd = adChoice == 3
            adHelper.loadBanner(
                activity,
                container,
                bannerAdId,
                loadingLayout,
                isPlainBanner,
                adPlacement,
                isXmd,
                adShowLoading,
                adRefresh
            )

        } else if (adChoice == 4 || adChoice == 5) {
            val container = if (adChoice == 4) {
                nativeBottomContainer
            } else {
                nativeXmdBottomContainer
            }

            val loadingLayout = if (adChoice == 4) {
                loadingLayoutBanner
            } else {
                loadingLayoutNative
            }

            val nativeXmd = adChoice != 4
            val nativeAds = NativeAds
            // Failures are only printed; the layout adLayout keeps whatever visibility it had.
            try {
                // With no network, the no-ads flag set, or a blank ID, the whole ad layout adLayout is
                // hidden instead.
                if (activity.isNetworkConnected() &&
                    !AppPreferences.instance.appPurchased &&
                    nativeAdId.isNotBlank()
                ) {
                    // The container is made visible before loading only when a loading view is
                    // wanted.
                    if (adShowLoading) {
                        container.visibility = View.VISIBLE
                    }
                    Log.d("NativeAds", "load 111 $adPlacement")
                    val adSlot =
                        NativeAds.buildAdSlots(nativeStyle)
                    Log.d("NativeAds", "load 222 $adPlacement")
                    // A placement with no entry in the slot map loads nothing and leaves adLayout
                    // unchanged.
                    val data = adSlot[adPlacement]
                    data?.let {
                        nativeAds.loadNativeAd(
                            adPlacement,
                            activity,
                            adLayout,
                            nativeAdId,
                            container,
                            loadingLayout,
                            it.first,
                            it.second,
                            nativeXmd,
                            ctaType,
                            adRefresh,
                            adClickAble, adTxtColor, adBtnColor,
                            NativeAdPlacementSetter(adPlacement,adShowLoading)
                        )
                    }

                } else {
                    adLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
