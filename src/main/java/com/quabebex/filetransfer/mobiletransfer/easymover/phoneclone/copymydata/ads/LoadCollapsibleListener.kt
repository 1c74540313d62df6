package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

/**
 * Collapsible banners are never cached per placement: the loaded one becomes
 * AdHelper.collapsibleBanner, which destroyBanner removes when the screen goes.
 */
class LoadCollapsibleListener(
    adView: FrameLayout,
    bannerView: AdView,
    adLoading: View,
    adHelper: AdHelper
) : LoadBannerAdmobListener(adView, bannerView, adLoading, adHelper, { banner -> AdHelper.collapsibleBanner = banner })
