/*
 * Extension functions on AdLauncher that read one screen's ad settings from shared preferences and
 * pass them on. The transfer screen's "transFrag" keys and its nativeAd views go to showAd, and
 * the splash keys go to a new AdHelper's loadBanner. Views are taken from the binding by cast, so
 * the binding's view types must match or the casts throw ClassCastException.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.widget.FrameLayout
import app.binding.AdLayoutBinding
import app.binding.FragmentBinding
import app.binding.MainScreenBinding
import preferences.AppPreferences

// AdLauncher's two screen-binding entry points (transfer screen, splash), apart from the object so
// the ad layer builds before the screens' view bindings do.

/**
 * Reads the transfer-screen ad settings and shows them under the "QuickShare" placement.
 * Throws if prefs or binding.nativeAd is null, because both are forced with !!.
 */
fun AdLauncher.loadTransferAds(
    activity: Activity,
    appPreferences: AppPreferences,
    binding: MainScreenBinding
) {
    //transfer Fragment Ads
    with(appPreferences.prefs!!) {
        // A missing key falls back to 0, false or "". A choice of 0 matches no branch in
        // showAd, so no ad is loaded.
        val transFragChoiceAd = getInt("transFragChoiceAd", 0)
        val adsBinding = binding.nativeAd
        val adLayout = adsBinding?.adsLayout!!
        val nativeXmdBottomContainer = adsBinding.nativeAdLargeContainer as FrameLayout
        val loadingLayoutNative = (adsBinding.nativeAdLoadingLarge as AdLayoutBinding).root
        val nativeBottomContainer = adsBinding.nativeAdContainer as FrameLayout
        val loadingLayoutBanner = (adsBinding.nativeAdLoadingBottom as AdLayoutBinding).root
        val bannerContainer = adsBinding.bannerContainer as FrameLayout
        val nativeTopLoadingLayout = (adsBinding.adLoadingTop as AdLayoutBinding).root
        // A value stored under one of these keys with another type makes the getter throw
        // ClassCastException; a missing id gives "", which is passed on as it is.
        val transFragBannerAdId = getString("transFragBannerAd", "").toString()
        val transFragNativeAdId = getString("transFragNativeAd", "").toString()
        // transFragCTASize reads the key "transFragNatCTAHeight" and transFragAdMediaSize reads
        // "transFragNatCTASize"; renaming a key must keep these pairs.
        val transFragCTASize = getInt("transFragNatCTAHeight", 0)
        val transFragAdMediaSize = getInt("transFragNatCTASize", 0)
        val transFragNatAdClickAble = getBoolean("transFragAdClickAble", false)
        val transFragNatAdTxtColor = getString("transFragNatTxtColor", "").toString()
        val transFragNatAdBtnColor = getString("transFragNatBtnColor", "").toString()
        val transFragShowAdLoading= getBoolean("transFragShowAdLoading", false)
        // A missing refresh setting gives 0, the same value the splash always passes.
        val transFragAdRefresh= getInt("transFragAdRefresh", 0)
        // Argument order must match showAd's parameters. The locals land in
        // nativeXmdBottomContainer, loadingLayoutNative, nativeBottomContainer,
        // loadingLayoutBanner, bannerContainer and nativeTopLoadingLayout in turn. Swapping
        // two of them moves an ad or its loading view.
        showAd(
            activity, "QuickShare", transFragChoiceAd, adLayout, nativeXmdBottomContainer, loadingLayoutNative, nativeBottomContainer, loadingLayoutBanner, bannerContainer, nativeTopLoadingLayout,
            transFragBannerAdId, transFragNativeAdId, transFragCTASize, transFragAdMediaSize,
            transFragNatAdClickAble, transFragNatAdTxtColor, transFragNatAdBtnColor,transFragShowAdLoading,
            transFragAdRefresh
        )
    }
}

/**
 * Splash always asks for a plain (not collapsible), non-XMD banner with refresh 0. A null binding throws
 * at the !!.
 */
fun AdLauncher.loadSplashAds(
    activity: Activity,
    appPreferences: AppPreferences,
    binding: FragmentBinding<*, *, *>?
) {
    //Splash Ads
    val adHelper = AdHelper()
    // A new AdHelper is made on every call rather than shared between calls.
    with(appPreferences.prefs!!) {
        val bannerContainer = binding?.nativeAd?.bannerContainer!! as FrameLayout
        // A missing splash id gives "", which loadBanner receives as the id.
        val banner = getString("splashBannerAd", "")
        val loadingLayout = (binding.nativeAd.adLoadingTop as AdLayoutBinding).root
        adHelper.loadBanner(
            activity, bannerContainer, banner, loadingLayout, true, "Splash", false,
            getBoolean("splashShowAdLoading", false),
            0
        )
    }
}
