/*
 * Caches native ads and per-placement refresh counters for the whole process, and loads, fills and
 * shows native ad views inside screen containers. loadNativeAd is the entry point. With no cached
 * ad it builds a loader and requests one. With a cached ad it either requests a new one or
 * re-shows the cached one, depending on the placement's counter and the caller's refresh limit.
 * Every shown ad passes through showNativeAd, which inflates the layout, has populateNativeAdView
 * bind and style it, and then swaps it into the frame. Placement strings must match exactly,
 * including case, across getRefreshValue, buildAdSlots and the increment switch in loadNativeAd.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import preferences.AppPreferences

/**
 * A singleton, so every field below is shared by all activities for as long as the process lives.
 */
object NativeAds {
    /**
     * No code in this object writes the ad fields; only buildAdSlots reads them. Callers have to
     * store ads here themselves, for example from the setNativeAdCallBack they pass to
     * loadNativeAd.
     */
    var exitAd: NativeAd? = null

    var onBoardOneAd: NativeAd? = null
    /**
     * The full-screen onboarding ads appear only in buildAdSlots under the ONBOARD_FULL keys, and
     * they have no refresh counter.
     */
    var onBoardFullOneAd: NativeAd? = null

    var onBoardTwoAd: NativeAd? = null
    var onBoardFullTwoAd: NativeAd? = null

    var dashboardBottomAd: NativeAd? = null
    var dashboardCenterAd: NativeAd? = null
    var historyAd: NativeAd? = null
    var settingAd: NativeAd? = null
    var inviteAd: NativeAd? = null

    var onBoardThreeAd: NativeAd? = null

    var goToScannerAd: NativeAd? = null
    var directWifiAd: NativeAd? = null
    var receiverDeviceAd: NativeAd? = null
    var scannerAd: NativeAd? = null
    var linkCreateAd: NativeAd? = null
    var cloneFileAd: NativeAd? = null


    var qrViewerAd: NativeAd? = null
    var clonePhoneAd: NativeAd? = null
    var quickShareAd: NativeAd? = null
    var choseFileAd: NativeAd? = null
    var storageAd: NativeAd? = null
    var languageAd: NativeAd? = null
    var howToUseAd: NativeAd? = null

    /**
     * The refresh counters all start at 1, and only loadNativeAd increments them. Nothing in this
     * object resets them, so they keep growing across screens.
     */
    var languageRefresh = 1
    var onBoardOneRefresh = 1
    var onBoardTwoRefresh = 1
    var onBoardThreeRefresh = 1

    var inviteRefresh = 1
    var howToUseRefresh = 1
    var clonePhoneRefresh = 1
    var dashboardBottomRefresh = 1
    var dashboardCenterRefresh = 1
    var exitRefresh = 1
    var settingRefresh = 1
    var historyRefresh = 1
    var quickShareRefresh = 1
    var storageRefresh = 1
    var choseFileRefresh = 1
    var cloneFileRefresh = 1
    var qrViewerRefresh = 1
    var scannerRefresh = 1
    var linkCreateRefresh = 1
    var receiverDeviceRefresh = 1
    var goToScannerRefresh = 1
    var directWifiRefresh = 1

    /**
     * The lookup is case-sensitive: "OnBoardOne" returns its counter, while "onboardone" falls to
     * the else branch. The two ONBOARD_FULL keys return a fixed 1 that no call ever changes.
     */
    fun getRefreshValue(placement: String): Int {
        return when (placement) {
            "OnBoardOne" -> onBoardOneRefresh
            "OnBoardTwo" -> onBoardTwoRefresh
            "OnBoardThree" -> onBoardThreeRefresh
            "Invite" -> inviteRefresh
            "HowToUse" -> howToUseRefresh
            "clonePhone" -> clonePhoneRefresh
            "DashboardBottom" -> dashboardBottomRefresh
            "DashboardCenter" -> dashboardCenterRefresh
            "Exit" -> exitRefresh
            "Setting" -> settingRefresh
            "History" -> historyRefresh
            "QuickShare" -> quickShareRefresh
            "Storage" -> storageRefresh
            "choseFile" -> choseFileRefresh
            "CloneFile" -> cloneFileRefresh
            "QRViewer" -> qrViewerRefresh
            "Scanner" -> scannerRefresh
            "LinkCreate" -> linkCreateRefresh
            "ReceiverDevice" -> receiverDeviceRefresh
            "GoToScanner" -> goToScannerRefresh
            "DirectWifi" -> directWifiRefresh
            "Language" -> languageRefresh
            "ONBOARD_FULL_ONE" -> 1
            "ONBOARD_FULL_TWO" -> 1

            else -> {
                0
            }
        }
    }

    /**
     * Returns, for each placement key, the currently cached ad paired with the layout resource to
     * inflate it with. Every regular placement shares one small layout, and the two full
     * onboarding slots share another.
     */
    fun buildAdSlots(nativeStyle: Int): Map<String, Pair<NativeAd?, Int>> {

        // A nativeStyle of 1 gives the 3-CTA banner and 2 gives the 2-CTA banner. Any other value,
        // including 3, gives the button-down banner, while a 3 picks the large layout in the
        // full-screen branch below.
        val areaNative = when (nativeStyle) {
            1 -> R.layout.admob_nav_layout_small_banner_3_cta
            2 -> R.layout.admob_nav_layout_small_banner_2_cta
            else -> R.layout.admob_nav_layout_small_banner_btn_down
        }
        // Reads the saved "onBoardFullNativeType" int, which is 0 when it was never saved. The !!
        // throws if prefs is null.
        val onBoardFullNativeType =
            AppPreferences.instance.prefs!!.getInt("onBoardFullNativeType", 0)
        // Only whether the saved value is zero matters; the layout itself is picked by
        // nativeStyle. For example, a saved value of 5 with nativeStyle 2 gives full_medium, and a
        // saved value of 0 gives 0, which is not a layout resource and should not be passed to
        // showNativeAd.
        val onboardFullNativeType = if (onBoardFullNativeType == 0) {
            0
        } else {
            when (nativeStyle) {
                1 -> R.layout.admob_nav_layout_full
                2 -> R.layout.admob_nav_layout_full_medium
                3 -> R.layout.admob_nav_layout_full_large
                else -> R.layout.admob_nav_layout_full
            }
        }
        // The map holds the field values as they are at call time, so an ad stored after this call
        // is not in the returned map; call buildAdSlots again to see it.
        return mapOf(
            Pair("Invite", Pair(inviteAd, areaNative)),
            Pair("OnBoardOne", Pair(onBoardOneAd, areaNative)),
            Pair("ONBOARD_FULL_ONE", Pair(onBoardFullOneAd, onboardFullNativeType)),
            Pair("OnBoardTwo", Pair(onBoardTwoAd, areaNative)),
            Pair("ONBOARD_FULL_TWO", Pair(onBoardFullTwoAd, onboardFullNativeType)),
            Pair("OnBoardThree", Pair(onBoardThreeAd, areaNative)),
            Pair("Language", Pair(languageAd, areaNative)),
            Pair("Exit", Pair(exitAd, areaNative)),
            Pair("HowToUse", Pair(howToUseAd, areaNative)),
            Pair("clonePhone", Pair(clonePhoneAd, areaNative)),
            Pair("DashboardBottom", Pair(dashboardBottomAd, areaNative)),
            Pair("DashboardCenter", Pair(dashboardCenterAd, areaNative)),
            Pair("Setting", Pair(settingAd, areaNative)),
            Pair("History", Pair(historyAd, areaNative)),
            Pair("QuickShare", Pair(quickShareAd, areaNative)),
            Pair("Storage", Pair(storageAd, areaNative)),
            Pair("choseFile", Pair(choseFileAd, areaNative)),
            Pair("CloneFile", Pair(cloneFileAd, areaNative)),
            Pair("QRViewer", Pair(qrViewerAd, areaNative)),
            Pair("Scanner", Pair(scannerAd, areaNative)),
            Pair("LinkCreate", Pair(linkCreateAd, areaNative)),
            Pair("ReceiverDevice", Pair(receiverDeviceAd, areaNative)),
            Pair("GoToScanner", Pair(goToScannerAd, areaNative)),
            Pair("DirectWifi", Pair(directWifiAd, areaNative))
        )
    }

    /**
     * Starts one ad request on a builder that must already have its forNativeAd handler
     * registered, since build() takes what the builder holds at that moment. Video starts muted
     * and the AdChoices icon sits top-right; load outcomes go to AdLoadListener with the three
     * views passed in.
     */
    fun requestAd(
        adLoader: AdLoader.Builder,
        loadingView: View,
        adLayout: ConstraintLayout,
        nativeAdLayout: FrameLayout,
    ) {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()

        // The options are applied to the same builder before the listener is attached and build()
        // is called.
        adLoader.withNativeAdOptions(adOptions)
        val adLoader = adLoader
            .withAdListener(
                AdLoadListener(
                    loadingView = loadingView,
                    adLayout = adLayout,
                    adFrameLayout = nativeAdLayout,
                )
            )
            .build()
        // Each call sends a fresh default request, so each call costs one network load.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Registers the layout's asset views with the NativeAdView, fills each asset from the ad or
     * hides it when absent, attaches the ad, then applies the text and tint colors and the
     * clickability and media settings. The layout must contain ad_media as a MediaView and
     * ad_headline as a TextView, or the casts throw.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd?,
        adView: NativeAdView,
        mediaVisibility: Boolean,
        ctaType: Int,
        setClickable: Boolean,
        textcolor: String,
        backgroundColor: String
    ) {

        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        // ctaType 1, 2 or 3 picks which of the three button ids becomes the call-to-action view.
        // Any other value leaves callToActionView as it was, so the CTA text, visibility and tint
        // steps below act on that view.
        when (ctaType) {
            1 -> {
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.callToActionView?.visibility = VISIBLE
            }

            2 -> {
                adView.callToActionView = adView.findViewById(R.id.adCallLeftAction)
                adView.callToActionView?.visibility = VISIBLE
            }

            3 -> {
                adView.callToActionView = adView.findViewById(R.id.adCallRightAction)
                adView.callToActionView?.visibility = VISIBLE
            }
        }


        (adView.headlineView as TextView).text = nativeAd?.headline
        // Media content is set only when the ad has some; otherwise the media view keeps its
        // inflated state until the visibility step at the end.
        nativeAd?.mediaContent?.let { adView.mediaView?.mediaContent = it }

        // Each optional asset follows the same rule: hide it when the ad's value is null,
        // otherwise show and fill it. A null nativeAd therefore hides all of them, while the
        // headline still gets null text.
        if (nativeAd?.body == null) {
            adView.bodyView?.visibility = GONE
        } else {
            adView.bodyView?.visibility = VISIBLE
            (adView.bodyView as TextView).text = nativeAd?.body
        }
        // This can hide the button that the ctaType branch just made visible, when the ad has no
        // call-to-action text.
        if (nativeAd?.callToAction == null) {
            adView.callToActionView?.visibility = GONE
        } else {
            adView.callToActionView?.visibility = VISIBLE
            (adView.callToActionView as Button?)?.text = nativeAd?.callToAction
        }
        if (nativeAd?.icon == null) {
            adView.iconView?.visibility = GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd?.icon?.drawable
            )
            adView.iconView?.visibility = VISIBLE
        }
        if (nativeAd?.price == null) {
            adView.priceView?.visibility = GONE
        } else {
            adView.priceView?.visibility = VISIBLE
            (adView.priceView as TextView).text = nativeAd?.price
        }
        if (nativeAd?.store == null) {
            adView.storeView?.visibility = GONE
        } else {
            adView.storeView?.visibility = VISIBLE
            (adView.storeView as TextView).text = nativeAd?.store
        }
        if (nativeAd?.starRating == null) {
            adView.starRatingView?.visibility = GONE
        } else {
            // starRating is a Double, and RatingBar takes a Float.
            nativeAd?.starRating?.let { (adView.starRatingView as RatingBar).rating = it.toFloat() }
            adView.starRatingView?.visibility = VISIBLE
        }
        if (nativeAd?.advertiser == null) {
            adView.advertiserView?.visibility = GONE
        } else {
            (adView.advertiserView as TextView).text = nativeAd?.advertiser
            adView.advertiserView?.visibility = VISIBLE
        }

        // The ad is attached only after every asset view is assigned and filled, so the SDK sees
        // the complete set of views.
        nativeAd?.let { adView.setNativeAd(it) }

        // The callback is installed only when the media actually holds video.
        val vc = nativeAd?.mediaContent?.videoController
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }

        // ad_text is optional in the layout. Color.parseColor is outside the try block below, so a
        // bad string such as "#FFF", which is neither 6 nor 8 hex digits, throws
        // IllegalArgumentException to the caller.
        val adText = adView.findViewById<TextView>(R.id.ad_text)
        adText?.setTextColor(Color.parseColor(textcolor))
        val tintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
        adText?.backgroundTintList = tintList

        // The text color goes on all three button ids present in the layout, whichever ctaType was
        // chosen.
        val callToAction = adView.findViewById<AppCompatButton>(R.id.ad_call_to_action)
        val callLeftToAction = adView.findViewById<AppCompatButton>(R.id.adCallLeftAction)
        val callRightToAction = adView.findViewById<AppCompatButton>(R.id.adCallRightAction)

        callToAction?.setTextColor(Color.parseColor(textcolor))
        callLeftToAction?.setTextColor(Color.parseColor(textcolor))
        callRightToAction?.setTextColor(Color.parseColor(textcolor))


        // The background tint goes only on the button selected as the call-to-action.
        adView.callToActionView?.backgroundTintList = tintList

        //disable all view clickable
        try {
            // When setClickable is false, the asset views stop taking clicks, but the
            // call-to-action view is left untouched and stays clickable.
            if (!setClickable) {
                adView.mediaView?.isClickable = false;
                adView.mediaView?.isClickable = false;
                adView.advertiserView?.isClickable = false;
                adView.storeView?.isClickable = false;
                adView.starRatingView?.isClickable = false;
                adView.priceView?.isClickable = false;
                adView.bodyView?.isClickable = false;
                adView.headlineView?.isClickable = false;
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // This runs last, so mediaVisibility false hides the media even for a video ad.
        adView.mediaView?.visibility = if (mediaVisibility) VISIBLE else GONE
    }

    /**
     * Inflates layoutId, whose root must be a NativeAdView or the cast throws, fills it, and only
     * then attaches it to frameLayout. Inflating with a null parent means the root's XML layout
     * params are not applied; the view gets the frame's defaults.
     */
    fun showNativeAd(
        context: Activity,
        frameLayout: FrameLayout,
        layoutId: Int,
        ad: NativeAd?,
        mediaVisibility: Boolean,
        ctaType: Int,
        setClickable: Boolean,
        textcolor: String,
        backgroundColor: String
    ) {
        val adView = context.layoutInflater.inflate(
            layoutId,
            null
        ) as NativeAdView
        populateNativeAdView(
            ad,
            adView,
            mediaVisibility,
            ctaType,
            setClickable,
            textcolor,
            backgroundColor
        )
        // Clearing first keeps exactly one ad view in the frame across repeated calls.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
        // The frame is made visible even when ad is null and every optional asset was hidden.
        frameLayout.visibility = VISIBLE
    }


    /**
     * placement selects the refresh counter. The counters live in this object, so they persist across
     * activities for the whole process.
     */
    fun loadNativeAd(
        placement: String,
        context: Activity,
        adContainer: ConstraintLayout,
        adId: String,
        layout: FrameLayout,
        nativeAdLoading: View,
        nativeAd: NativeAd?,
        layoutId: Int,
        mediaVisibility: Boolean,
        ctaType: Int,
        refreshLimit: Int,
        clickable: Boolean,
        textcolor: String,
        backgroundColor: String,
        setNativeAdCallBack: NativeAdPlacementSetter?
    ) {
        Log.d("NativeAds", "loadNativeAd before")

        // No cached ad means a request is always made, whatever refreshLimit is.
        if (nativeAd == null) {

            Log.d("NativeAds", "loadNativeAd ")

            // A new builder for adId on each call; it is given to requestAd once the handler below
            // is registered.
            val loader = AdLoader.Builder(context, adId)

            // Show the loaded ad unless the activity is already gone
            loader.forNativeAd { ad ->
                if (context.isDestroyed) {
                    // The ad is destroyed because no view will ever hold it, and the caller's
                    // callback is skipped.
                    ad.destroy()
                    return@forNativeAd
                }
                // The loading placeholder is hidden before the ad view is shown.
                nativeAdLoading.visibility = GONE
                showNativeAd(
                    context,
                    layout,
                    layoutId,
                    ad,
                    mediaVisibility,
                    ctaType,
                    clickable,
                    textcolor,
                    backgroundColor
                )
                // Passes the new ad to the caller, which may store it in one of the cached fields
                // above; a destroyed activity never reaches this point.
                setNativeAdCallBack?.invoke(ad)
            }

            requestAd(loader, nativeAdLoading, adContainer, layout)
        } else {
            // A refreshLimit of 0 never requests a new ad when one is cached, and falls through to
            // show the cached ad.
            if (refreshLimit != 0) {
                Log.d("NativeAds", "isRefresh  22 $refreshLimit")
                // Counters start at 1 and grow by one per fresh load, so refreshLimit N gives N fresh
                // loads and then the cached ad. With refreshLimit 3 the counter goes 1→2→3→4, and
                // from the fourth call on the cached ad is shown. An unknown key reads 0 and is
                // never incremented, so it reloads every time. ONBOARD_FULL keys always read 1, so
                // they reload whenever refreshLimit is 1 or more.
                if (refreshLimit >= getRefreshValue(placement)
                ) {
                    Log.d("NativeAds", "currentRefreshValue  in  ${getRefreshValue(placement)}")
                    // The counter goes up before the request is sent, so it counts attempts, not
                    // successful loads; a failed load still uses up one refresh.
                    when (placement) {
                        "OnBoardOne" -> {
                            ++onBoardOneRefresh
                        }

                        "OnBoardTwo" -> {
                            ++onBoardTwoRefresh
                        }

                        "OnBoardThree" -> {
                            ++onBoardThreeRefresh
                        }

                        "Invite" -> {
                            ++inviteRefresh
                        }

                        "HowToUse" -> {
                            ++howToUseRefresh
                        }

                        "clonePhone" -> {
                            ++clonePhoneRefresh
                        }

                        "DashboardBottom" -> {
                            ++dashboardBottomRefresh
                        }

                        "DashboardCenter" -> {
                            ++dashboardCenterRefresh
                        }

                        "Exit" -> {
                            ++exitRefresh
                        }

                        "Setting" -> {
                            ++settingRefresh
                        }

                        "History" -> {
                            ++historyRefresh
                        }

                        "QuickShare" -> {
                            ++quickShareRefresh
                        }

                        "Storage" -> {
                            ++storageRefresh
                        }

                        "choseFile" -> {
                            ++choseFileRefresh
                        }

                        "CloneFile" -> {
                            ++cloneFileRefresh
                        }

                        "QRViewer" -> {
                            ++qrViewerRefresh
                        }

                        "Scanner" -> {
                            ++scannerRefresh
                        }

                        "LinkCreate" -> {
                            ++linkCreateRefresh

                        }

                        "ReceiverDevice" -> {
                            ++receiverDeviceRefresh

                        }

                        "GoToScanner" -> {
                            ++goToScannerRefresh
                        }

                        "DirectWifi" -> {
                            ++directWifiRefresh
                        }

                        "Language" -> {
                            ++languageRefresh
                        }
                    }

                    // Same handler as the first-load path: drop the ad if the activity is gone,
                    // otherwise show it and hand it to the caller.
                    val loader = AdLoader.Builder(context, adId)

                    // Show the refreshed ad unless the activity is already gone
                    loader.forNativeAd { ad ->
                        if (context.isDestroyed) {
                            ad.destroy()
                            return@forNativeAd
                        }
                        nativeAdLoading.visibility = GONE
                        showNativeAd(
                            context,
                            layout,
                            layoutId,
                            ad,
                            mediaVisibility,
                            ctaType,
                            clickable,
                            textcolor,
                            backgroundColor
                        )
                        setNativeAdCallBack?.invoke(ad)
                    }

                    requestAd(loader, nativeAdLoading, adContainer, layout)
                    // Returning here means the cached ad is not put into the frame while the new
                    // one loads.
                    return
                }
            }

            // Reached when refreshLimit is 0 or the placement's counter has passed it. The cached
            // ad is shown right away with no network request.
            showNativeAd(
                context,
                layout,
                layoutId,
                nativeAd,
                mediaVisibility,
                ctaType,
                clickable,
                textcolor,
                backgroundColor
            )
        }
    }

}
