package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import preferences.AppPreferences

object AdLauncher {
    /**
     * adChoice_ picks the format. 1 and 2 are a banner in bannerContainer with the top loading
     * layout (1 collapsible, 2 not). 3 is a collapsible XMD banner in nativeXmdBottomContainer. 4
     * is a native ad in nativeBottomContainer. 5 is an XMD native in nativeXmdBottomContainer. Any
     * other value does nothing.
     */
    fun showAd(
        activity: Activity,
        adPlacement_: String,
        adChoice_: Int,
        a: ConstraintLayout,
        nativeXmdBottomContainer: FrameLayout,
        loadingLayoutNative: ConstraintLayout,
        nativeBottomContainer: FrameLayout,
        loadingLayoutBanner: ConstraintLayout,
        bannerContainer: FrameLayout,
        nativeTopLoadingLayout: ConstraintLayout,
        bannerAdId: String,
        nativeAdId: String,
        adHeadLineSize: Int,
        adMediaSize: Int,
        adClickAble: Boolean,
        adTxtColor: String,
        adBtnColor: String,
        adShowLoading: Boolean,
        adRefresh: Int,
    ) {
        val preferences = AppPreferences.instance

        if (adChoice_ == 1 || adChoice_ == 2 || adChoice_ == 3) {
            val adHelper = AdHelper()
            val container = if (adChoice_ == 3) {
                nativeXmdBottomContainer
            } else {
                bannerContainer
            }
            val loadingLayout = if (adChoice_ == 3) {
                loadingLayoutNative
            } else {
                nativeTopLoadingLayout
            }
            val isCollapsible = adChoice_ != 2
            val isXmd = adChoice_ == 3
            adHelper.loadBanner(
                activity,
                container,
                bannerAdId,
                loadingLayout,
                isCollapsible,
                adPlacement_,
                isXmd,
                adShowLoading,
                adRefresh
            )

        } else if (adChoice_ == 4 || adChoice_ == 5) {
            val container = if (adChoice_ == 4) {
                nativeBottomContainer
            } else {
                nativeXmdBottomContainer
            }

            val loadingLayout = if (adChoice_ == 4) {
                loadingLayoutBanner
            } else {
                loadingLayoutNative
            }

            val nativeXmd = adChoice_ != 4
            val nativeAds = NativeAds
            // Failures are only printed; the layout a keeps whatever visibility it had.
            try {
                // With no network, the no-ads flag set, or a blank ID, the whole ad layout a is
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
                    Log.d("NativeAds", "load 111 $adPlacement_")
                    val adSlot =
                        NativeAds.buildAdSlots(adHeadLineSize)
                    Log.d("NativeAds", "load 222 $adPlacement_")
                    // A placement with no entry in the slot map loads nothing and leaves a
                    // unchanged.
                    val data = adSlot[adPlacement_]
                    data?.let {
                        nativeAds.loadNativeAd(
                            adPlacement_,
                            activity,
                            a,
                            nativeAdId,
                            container,
                            loadingLayout,
                            it.first,
                            it.second,
                            nativeXmd,
                            adMediaSize,
                            adRefresh,
                            adClickAble, adTxtColor, adBtnColor,
                            NativeAdPlacementSetter(adPlacement_,adShowLoading)
                        )
                    }

                } else {
                    a.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
