/*
 * Reacts only to failed native-ad requests: it logs the message under "NativeAds" and sets all
 * three views to GONE, which frees their layout space. Other AdListener events keep the base
 * class's empty handlers.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Native-ad request listener: when no ad comes, the ad area and its loading view are hidden so the
 * screen keeps no empty slot.
 */
class AdLoadListener(
    val loadingView: View,
    val adLayout: ConstraintLayout,
    val adFrameLayout: FrameLayout,
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("NativeAds", "onAdFailedToLoad: ${error.message}")
        loadingView.visibility = View.GONE
        adLayout.visibility = View.GONE
        adFrameLayout.visibility = View.GONE
    }
}
