package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AdLayoutBinding
import app.binding.FragmentBinding
import app.binding.MainScreenBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import preferences.AppPreferences
import util.AppSettings

object AdLauncher {
    /**
     * Reads the transfer-screen ad settings and shows them under the "QuickShare" placement.
     * Throws if prefs or binding.nativeAd is null, because both are forced with !!.
     */
    fun loadTransferAds(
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
            val b = adsBinding.nativeAdLarge as FrameLayout
            val c = (adsBinding.nativeAdLoadingLarge as AdLayoutBinding).root
            val d = adsBinding.nativeAd as FrameLayout
            val e = (adsBinding.nativeAdLoadingBottom as AdLayoutBinding).root
            val f = adsBinding.banner as FrameLayout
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
    fun loadSplashAds(
        activity: Activity,
        appPreferences: AppPreferences,
        binding: FragmentBinding?
    ) {
        //Splash Ads
        val adHelper = AdHelper()
        with(appPreferences.prefs!!) {
            val f = binding?.nativeAd?.banner!! as FrameLayout
            val banner = getString("splashBannerAd", "")
            val h = (binding.nativeAd.adLoadingTop as AdLayoutBinding).root
            adHelper.loadBannerAd(
                activity, f, banner, h, true, "Splash", false,
                getBoolean("splashShowAdLoading", false),
                0
            )
        }
    }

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
        val preferences = MyApp.appPreferences
        AppSettings.getInstance()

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
            adHelper.loadBannerAd(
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
            val nativeAds = NativeAds()
            // Failures are only printed; the layout a keeps whatever visibility it had.
            try {
                // With no network, the no-ads flag set, or a blank ID, the whole ad layout a is
                // hidden instead.
                if (activity.isNetworkConnected() &&
                    !AppSettings.getInstance().isNoAds &&
                    nativeAdId.isNotBlank()
                ) {
                    // The container is made visible before loading only when a loading view is
                    // wanted.
                    if (adShowLoading) {
                        container.visibility = View.VISIBLE
                    }
                    Log.d("NativeAds", "load 111 $adPlacement_")
                    val adSlot =
                        NativeAds.buildAdSlots2(adHeadLineSize)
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
                            it.nativeAd,
                            it.layoutId,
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
