/*
 * Turns a loaded native ad into a view in a given frame. It hides the loading view, reports the ad
 * through the caller's NativeAdPlacementSetter, inflates the layout as a NativeAdView and has
 * NativeAds fill it with the style options. It then replaces the frame's content with that view,
 * and since every input is fixed at construction, one listener serves one frame and layout.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdLoadListener(val adLoading: View,
                                    val onNativeAdLoaded: NativeAdPlacementSetter,
                                    val activity: Activity,
                                    val layoutRes: Int,
                                    val nativeAds: NativeAds,
                                    val mediaVisibility: Boolean,
                                    val ctaType: Int,
                                    val setClickable: Boolean,
                                    val ctaTextColor: String,
                                    val ctaBtnColor: String,
                                    val frameLayout: FrameLayout,
                                    val variant: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The when has only an else branch, so every variant value takes the same path.
        when (variant) {
            else -> {
                adLoading.visibility = View.GONE
                // The ad is reported before the view is built, so the caller receives it even if
                // inflating or populating then fails.
                onNativeAdLoaded.invoke(nativeAd)
                val adView =
                    activity.layoutInflater.inflate(layoutRes, null) as NativeAdView
                nativeAds.populateNativeAdView(
                    nativeAd,
                    adView,mediaVisibility,ctaType,setClickable,ctaTextColor,ctaBtnColor
                )
                // Clearing first leaves the frame holding only the new ad view.
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }
        }
    }


}
