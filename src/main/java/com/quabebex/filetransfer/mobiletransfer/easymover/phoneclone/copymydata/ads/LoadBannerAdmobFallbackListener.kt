package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

/**
 * First load of a placement that has no cached banner yet; handled like a reload.
 */
class LoadBannerAdmobFallbackListener(
    adView: FrameLayout,
    bannerView: AdView,
    adLoading: View,
    adHelper: AdHelper,
    adUnits: (AdView) -> Unit
) : LoadBannerAdmobListener(adView, bannerView, adLoading, adHelper, adUnits)
