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
        val a = adsBinding?.adsLayout!!
        val b = adsBinding.nativeAdLargeContainer as FrameLayout
        val c = (adsBinding.nativeAdLoadingLarge as AdLayoutBinding).root
        val d = adsBinding.nativeAdContainer as FrameLayout
        val e = (adsBinding.nativeAdLoadingBottom as AdLayoutBinding).root
        val f = adsBinding.bannerContainer as FrameLayout
        val g = (adsBinding.adLoadingTop as AdLayoutBinding).root
        val transFragBannerAdId = getString("transFragBannerAd", "").toString()
        val transFragNativeAdId = getString("transFragNativeAd", "").toString()
        val transFragCTASize = getInt("transFragNatCTAHeight", 0)
        val transFragAdMediaSize = getInt("transFragNatCTASize", 0)
        val transFragNatAdClickAble = getBoolean("transFragAdClickAble", false)
        val transFragNatAdTxtColor = getString("transFragNatTxtColor", "").toString()
        val transFragNatAdBtnColor = getString("transFragNatBtnColor", "").toString()
        val transFragShowAdLoading= getBoolean("transFragShowAdLoading", false)
        val transFragAdRefresh= getInt("transFragAdRefresh", 0)
        // Argument order must match showAd's parameters. b to g land in
        // nativeXmdBottomContainer, loadingLayoutNative, nativeBottomContainer,
        // loadingLayoutBanner, bannerContainer and nativeTopLoadingLayout in turn. Swapping
        // two of them moves an ad or its loading view.
        showAd(
            activity, "QuickShare", transFragChoiceAd, a, b, c, d, e, f, g,
            transFragBannerAdId, transFragNativeAdId, transFragCTASize, transFragAdMediaSize,
            transFragNatAdClickAble, transFragNatAdTxtColor, transFragNatAdBtnColor,transFragShowAdLoading,
            transFragAdRefresh
        )
    }
}

/**
 * Splash always asks for a collapsible, non-XMD banner with refresh 0. A null binding throws
 * at the !!.
 */
fun AdLauncher.loadSplashAds(
    activity: Activity,
    appPreferences: AppPreferences,
    binding: FragmentBinding<*, *, *>?
) {
    //Splash Ads
    val adHelper = AdHelper()
    with(appPreferences.prefs!!) {
        val f = binding?.nativeAd?.bannerContainer!! as FrameLayout
        val banner = getString("splashBannerAd", "")
        val h = (binding.nativeAd.adLoadingTop as AdLayoutBinding).root
        adHelper.loadBanner(
            activity, f, banner, h, true, "Splash", false,
            getBoolean("splashShowAdLoading", false),
            0
        )
    }
}
