/*
 * Loads AdMob banners into a caller's FrameLayout and keeps, in the companion, one cached AdView
 * slot and one threshold counter per screen placement. loadBanner checks the network, the purchase
 * flag and the unit id. It then routes the placement name to createBanner with that placement's
 * cached slot and its setter from AdUnits. createBanner either reattaches the cached banner or
 * builds and loads a new AdView, handing it to a listener with the container, the loading view,
 * this helper and the setter. bannerLimit reads the counters that createBanner raises, and
 * destroyBanner tears down the collapsible banner; all of this state is shared by every screen and
 * every AdHelper instance.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import preferences.AppPreferences

/**
 * Instances carry no fields of their own. loadBanner and createBanner run on an instance and pass
 * it as `this` to the banner listeners, while every value they read or write lives in the
 * companion.
 */
class AdHelper {


    /**
     * Each placement slot holds a loaded AdView for one screen, so a later visit can reattach it
     * instead of loading again. The slots are written through the setter lambdas in AdUnits, which
     * createBanner passes on to its listeners.
     */
    companion object {
         /**
          * Splash is the one placement with a slot but no counter, so bannerLimit returns 0 for
          * it.
          */
         var splashBanner: AdView? = null
          var languageBanner: AdView? = null
          var onBoardOneBanner: AdView? = null
          var onBoardTwoBanner: AdView? = null
          var onBoardThreeBanner: AdView? = null
          var inviteBanner: AdView? = null
          var howToUseBanner: AdView? = null
          var dashboardBottomBanner: AdView? = null
          var clonePhoneBanner: AdView? = null
          var cloneFileBanner: AdView? = null
          var exitBanner: AdView? = null
          var settingBanner: AdView? = null
          var historyBanner: AdView? = null
          var quickShareBanner: AdView? = null
          var choseFileBanner: AdView? = null
          var qrViewerBanner: AdView? = null

         var scannerBanner: AdView? =
            null
          var linkCreateBanner: AdView? = null
        var storageBanner: AdView? = null
        /**
         * AdUnits has no setter for this slot and createBanner's collapsible branch never assigns
         * it; destroyBanner is where it is detached, destroyed and set back to null.
         */
        var collapsibleBanner: AdView? = null
         var receiverDeviceBanner: AdView? = null
        var goToScannerBanner: AdView? = null
         var directWifiBanner: AdView? = null
          var dashboardCenterBanner: AdView? = null

         /**
          * Every counter starts at 1 and acts as the threshold that createBanner compares a
          * caller's count against. createBanner raises it by one each time a cached banner is
          * replaced by a fresh load. Example: Language with a cached banner and threshold 1; count
          * 1 loads fresh and raises the threshold to 2, after which count 1 reuses the cache until
          * a caller passes 2 or more.
          */
         var languageCount = 1
         var onBoardOneCount = 1
        var onBoardTwoCount = 1
        var onBoardThreeCount = 1
        var inviteCount = 1

        var howToUseCount = 1
        var dashboardBottomCount = 1
        var clonePhoneCount = 1
        var cloneFileCount = 1
        var exitCount = 1

        var settingCount = 1
        var historyCount = 1
        var quickShareCount = 1
        var choseFileCount = 1
        var qrViewerCount = 1

        var scannerCount = 1
        var storageCount = 1
        var linkCreateCount = 1
        var receiverDeviceCount = 1
        var goToScannerCount = 1

        var directWifiCount = 1
        var dashboardCenterCount = 1


        // Static function: Nullifies the banner and removes it from view and memory
        fun destroyBanner(bannerContainer: FrameLayout, adChoice: Int) {
            // Only adChoice == 2 hides the container. Any other value leaves its visibility as it is.
            if (adChoice == 2) {
                // GONE rather than INVISIBLE, so the hidden container also gives up its layout
                // space.
                bannerContainer.visibility = View.GONE
            } // Hides the banner view

            // If the collapsibleBanner is attached to a parent view, remove it from the parent
            if (collapsibleBanner?.parent != null) {
                (collapsibleBanner?.parent as ViewGroup).removeView(collapsibleBanner)
            } // If the banner is attached to a parent

            // If the collapsibleBanner is not null, call destroy method
            collapsibleBanner?.destroy()

            // Annull the banner reference (remove the banner object)
            collapsibleBanner = null
            // Banner is now null (destroyed)
        }



        /**
         * Returns an anchored adaptive banner size for the current orientation, with the window's
         * full width in dp as its width. Example: a window 1080 px wide at density 2.75 gives 1080
         * / 2.75 = 392.7, truncated to 392 dp.
         */
        fun adaptiveSize(callingActivity: Activity): AdSize {
            val display = callingActivity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            // getMetrics fills outMetrics in place with the display's current width, height and
            // density.
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // getting the screen width
            val adWidthPixels = outMetrics.widthPixels

            // Float division, then toInt truncates toward zero, so the width passed to the SDK
            // never rounds up past the window.
            val adWidth = (adWidthPixels / density).toInt()

            //determine the optimal adSize object by passing the ad width:
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                callingActivity, adWidth
            );
        }


        /**
         * Looks up a placement's current threshold. Matching is exact and case-sensitive, so names
         * must be spelled as in loadBanner, including the lower-case "choseFile" and "clonePhone".
         */
        fun bannerLimit(name: String): Int {
          return  when (name) {
                "Invite" -> inviteCount
                "DirectWifi" -> directWifiCount
                "LinkCreate" -> linkCreateCount
                "History" -> historyCount
                "Language" -> languageCount
                "ReceiverDevice" -> receiverDeviceCount
                "GoToScanner" -> goToScannerCount
                "Scanner" -> scannerCount
                "Setting" -> settingCount
                "QuickShare" -> quickShareCount
                "Storage" -> storageCount
                "HowToUse" -> howToUseCount
                "Exit" -> exitCount
                "DashboardBottom" -> dashboardBottomCount
                "DashboardCenter" -> dashboardCenterCount
                "OnBoardThree" -> onBoardThreeCount
                "choseFile" -> choseFileCount
                "CloneFile" -> cloneFileCount
                "QRViewer" -> qrViewerCount
                "clonePhone" -> clonePhoneCount
                "OnBoardOne" -> onBoardOneCount
                "OnBoardTwo" -> onBoardTwoCount
                else -> {
                    // Splash and any unknown name land here. With a threshold of 0, createBanner
                    // treats any positive count as at or above it. Its increment has no branch for
                    // such names, so the threshold stays 0.
                    0
                }
            }

        }


    }


/**
 * Proceeds only when the active network has Wi-Fi or cellular transport, the app is not purchased,
 * and collapse is non-blank and not "0"; collapse is then passed on as createBanner's adUnitId.
 * When any check fails it returns without touching adView or adLoading, so the caller's layout
 * keeps whatever visibility it had.
 */
fun loadBanner(activity: Activity, adView: FrameLayout, collapse: String?, adLoading: View,
               isPlainBanner: Boolean, placement: String,isMedium:Boolean,
               showLoader:Boolean,count:Int) {
    // A failure anywhere below is caught at the bottom and the call ends with no banner. One
    // example is a SecurityException from getActiveNetwork when the app lacks
    // ACCESS_NETWORK_STATE.
    try{
    val connectivityManager: ConnectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // getActiveNetwork returns null when no network is active, which the check below treats the
    // same as missing capabilities.
    val networkInfo: Network? = connectivityManager.getActiveNetwork()
    val networkCapabilities: NetworkCapabilities? =
        networkInfo?.let { connectivityManager.getNetworkCapabilities(it) }


    // Both values must be non-null; after this check networkCapabilities is smart-cast to non-null
    // for the hasTransport calls.
    if ((!(networkInfo == null || networkCapabilities == null))) {
        // Only the transport type is checked. A network with Wi-Fi or cellular transport passes,
        // and one with neither, such as Ethernet alone, ends the call here.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
            // Proceeds only if all three parts are false: the app is not purchased, collapse is
            // not null or blank, and collapse is not "0". Example: an unpurchased app with
            // collapse "0" loads nothing, and a purchased app loads nothing whatever collapse
            // holds.
            if (!(AppPreferences.instance.appPurchased || collapse.isNullOrBlank()
                        || collapse == "0") ) {
                Log.d("BannerMediation", "value: $placement")


                // With true, the container becomes visible before any banner is ready; with false,
                // its visibility is left to createBanner and its listeners.
                if (showLoader) {
                    adView.visibility = View.VISIBLE
                }
                // Each branch passes the placement's cached slot and the setter for that
                // placement. A placement not listed here does nothing.
                when (placement) {
                    "Invite" -> {
                        // Each slot is read here at call time. createBanner therefore receives
                        // whatever AdView an earlier load stored for this placement, or null on
                        // the first visit.
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.inviteBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.inviteSetter
                        )

                    }

                    "DirectWifi" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.directWifiBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.directWifiSetter
                        )
                    }

                    "LinkCreate" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.linkCreateBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.linkCreateSetter
                        )
                    }

                    "Splash" -> {
                        // Splash has no counter, so bannerLimit gives 0. With a cached splash
                        // banner, any positive count loads a fresh one every time, while count 0
                        // or a negative count reuses it.
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.splashBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.splashSetter
                        )

                    }

                    "History" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.historyBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.historySetter
                        )
                    }

                    "Language" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.languageBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.languageSetter
                        )

                    }

                    "ReceiverDevice" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.receiverDeviceBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.receiverDeviceSetter
                        )
                    }

                    "GoToScanner" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.goToScannerBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.goToScannerSetter
                        )
                    }

                    "Scanner" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.scannerBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.scannerSetter
                        )
                    }

                    "Setting" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.settingBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.settingSetter
                        )

                    }

                    "QuickShare" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.quickShareBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.quickShareSetter
                        )
                    }

                    "Storage" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.storageBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.storageSetter
                        )
                    }

                    "HowToUse" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.howToUseBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.howToUseSetter
                        )

                    }

                    "Exit" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.exitBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.exitSetter
                        )
                    }

                    "DashboardBottom" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.dashboardBottomBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.dashboardBottomSetter
                        )
                    }

                    "DashboardCenter" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.dashboardCenterBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.dashboardCenterSetter
                        )
                    }

                    "OnBoardThree" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.onBoardThreeBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.onBoardThreeSetter
                        )

                    }

                    "choseFile" -> {
                        // The string is lower camel case, and bannerLimit and createBanner's
                        // increment use the same spelling, so a caller passing "ChoseFile" matches
                        // no branch and loads nothing.
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.choseFileBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.choseFileSetter
                        )
                    }

                    "CloneFile" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.cloneFileBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.cloneFileSetter
                        )
                    }

                    "QRViewer" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.qrViewerBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.qrViewerSetter
                        )
                    }

                    "clonePhone" -> {
                        // Also lower camel case; "ClonePhone" would match no branch here, in
                        // bannerLimit or in the increment.
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.clonePhoneBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.clonePhoneSetter
                        )
                    }

                    "OnBoardOne" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.onBoardOneBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,
                            AdUnits.onBoardOneSetter
                        )

                    }

                    "OnBoardTwo" -> {
                        createBanner(
                            placement,
                            activity,
                            adView,
                            AdHelper.onBoardTwoBanner,
                            collapse,
                            adLoading,
                            isPlainBanner,
                            isMedium,
                            count,AdUnits.onBoardTwoSetter
                        )

                    }


                }


            }

        }

    }}
    catch (e:Exception){
        // The exception is only printed. There is no retry, and any visibility already changed,
        // such as adView shown by showLoader, stays as it was.
        e.printStackTrace()
    }


}


/**
 * Shows a banner for one placement in adView. With isPlainBanner false, it always requests a new
 * collapsible banner. With true and no cached banner, it loads a new one through the fallback
 * listener. With a cached banner, count 0 always reuses it. A positive count at or above the
 * placement's threshold raises the threshold and loads a fresh banner; a lower count reuses the
 * cached one.
 */
fun createBanner(
    placement: String,
    activity: Activity,
    adView: FrameLayout,
    cachedBanner: AdView?,
    adUnitId: String?,
    adLoading: View,
    isPlainBanner: Boolean,
    isMedium: Boolean,
    count: Int,
    slotSetter: (AdView) -> Unit,
) {

    Log.d("BannerMediation", "isBanner: $isPlainBanner")
    if (isPlainBanner) {

        // cachedBanner is the slot value that loadBanner read, not a fresh read of the companion;
        // as a parameter it is smart-cast to non-null inside this branch.
        if (cachedBanner != null) {
            if (count != 0) {
                // count is compared with the threshold before the increment. Example: threshold 1
                // and count 1 gives a fresh load and threshold 2; count 1 again reuses the cache;
                // count 5 then loads fresh and sets threshold 3. A negative count never reaches a
                // threshold of 1 or more, so it reuses the cache.
                if (count >= bannerLimit(placement)) {
                    // The logged value is the threshold before it is raised.
                    Log.d("231ds5", "loadBannerAdmob if : ${bannerLimit(placement)}")

                    // Raise this placement's threshold before loading a fresh banner
                    when (placement) {
                        "Invite" -> inviteCount++
                        "DirectWifi" -> directWifiCount++
                        "LinkCreate" -> linkCreateCount++
                        "History" -> historyCount++
                        "Language" -> languageCount++
                        "ReceiverDevice" -> receiverDeviceCount++
                        "GoToScanner" -> goToScannerCount++
                        "Scanner" -> scannerCount++
                        "Setting" -> settingCount++
                        "QuickShare" -> quickShareCount++
                        "Storage" -> storageCount++
                        "HowToUse" -> howToUseCount++
                        "Exit" -> exitCount++
                        "DashboardBottom" -> dashboardBottomCount++
                        "DashboardCenter" -> dashboardCenterCount++
                        "OnBoardThree" -> onBoardThreeCount++
                        "choseFile" -> choseFileCount++
                        "CloneFile" -> cloneFileCount++
                        "QRViewer" -> qrViewerCount++
                        "clonePhone" -> clonePhoneCount++
                        "OnBoardOne" -> onBoardOneCount++
                        "OnBoardTwo" -> onBoardTwoCount++
                    }


                    // The threshold is already raised by this point, so it stays raised even if
                    // this load fails. createBanner itself neither detaches nor destroys the
                    // cached banner, which may still be attached elsewhere.
                    val adRequestBuilder = AdRequest.Builder()
                    var bannerView: AdView? = null
                    val adRequest: AdRequest = adRequestBuilder.build()

                    bannerView = AdView(activity)

                    // isMedium gives the fixed 300x250 dp medium rectangle; otherwise the
                    // full-width adaptive size from adaptiveSize is used.
                    val adSize = when {
                        isMedium == true -> {
                            AdSize.MEDIUM_RECTANGLE
                        }

                        else -> {
                            adaptiveSize(activity)
                        }
                    }
                    // Size and unit id are set before loadAd, since the SDK needs both before a
                    // load.
                    bannerView.setAdSize(adSize)
                    // The unit id is set only for a non-null adUnitId, which loadBanner has
                    // already ensured.
                    adUnitId?.let { bannerView.setAdUnitId(it) }

                    // loadAd returns at once and the result arrives later through adListener,
                    // which is set on the next line. The SDK delivers listener callbacks on the
                    // main thread, so when this runs there, no callback can come before that
                    // assignment.
                    bannerView.loadAd(adRequest)
                    // The listener receives the container, the new view, the loading view, this
                    // helper and the placement's setter; the setter is the route by which the new
                    // view can reach this placement's companion slot.
                    bannerView.adListener = LoadBannerAdmobListener(
                        adView,
                        bannerView,
                        adLoading,
                        this,
                        slotSetter
                    )

                } else {
                    Log.d("BannerMediation", "not null")
                    // An AdView can have only one parent, and addView throws IllegalStateException
                    // if the child still has one. The cached banner is therefore first detached
                    // from whatever layout last showed it.
                    if (cachedBanner.getParent() != null) {
                        val parent = cachedBanner.getParent()
                        if (parent is ViewGroup) {

                            parent.removeView(cachedBanner)

                        }
                    }
                    // addView appends, so children already in adView are left in place beside the
                    // banner.
                    adView.addView(cachedBanner)
                    // No network load is needed on this path, so the loader is hidden and the
                    // container shown at once.
                    adLoading.visibility = View.GONE
                    adView.visibility = View.VISIBLE
                }
            } else {


                // Count 0 runs the same reattach steps as the below-threshold branch above, with
                // no threshold check and no increment.
                Log.d("BannerMediation", "not null")
                if (cachedBanner.getParent() != null) {
                    val parent = cachedBanner.getParent()
                    if (parent is ViewGroup) {

                        parent.removeView(cachedBanner)


                    }
                }
                adView.addView(cachedBanner)
                adLoading.visibility = View.GONE
                adView.visibility = View.VISIBLE
            }


        } else {

            // First load for this placement: no counter is read or raised on this path. Example:
            // the first Invite load with count 3 finds no cached banner, loads a new one, and
            // inviteCount stays as it was.
            Log.d("BannerMediation", "null")
            val adRequestBuilder = AdRequest.Builder()
            var bannerView: AdView? = null
            val adRequest: AdRequest = adRequestBuilder.build()

            bannerView = AdView(activity)

            val adSize = when {
                isMedium == true -> {
                    AdSize.MEDIUM_RECTANGLE
                }

                else -> {
                    adaptiveSize(activity)
                }
            }
            bannerView.setAdSize(adSize)
            adUnitId?.let { bannerView.setAdUnitId(it) }

            bannerView.loadAd(adRequest)
            // Takes the same arguments as the refresh path, but this no-cache load uses
            // LoadBannerAdmobFallbackListener instead of LoadBannerAdmobListener.
            bannerView.adListener = LoadBannerAdmobFallbackListener(
                adView,
                bannerView,
                adLoading,
                this,
                slotSetter
            )

            Log.d("BannerMediation", "adView 22: $bannerView")
        }
    } else {


        // Collapsible path: the "collapsible" extra set to "bottom", sent in the AdMob adapter's
        // bundle, asks for a collapsible banner anchored at the bottom. cachedBanner, count,
        // isMedium and slotSetter are not used here, so every call requests a new banner of
        // adaptive size.
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        Log.d("BannerMediation", "loadCollapsible: bottom")
        val adRequest: AdRequest =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        val bannerView = AdView(activity)
        bannerView.setAdSize(adaptiveSize(activity))
        adUnitId?.let { bannerView.adUnitId = adUnitId }
        bannerView.loadAd(adRequest)


        // No setter is passed, so nothing in createBanner stores this view in a companion slot,
        // collapsibleBanner included.
        bannerView.adListener = LoadCollapsibleListener(
            adView,
            bannerView,
            adLoading,
            this
        )
    }


}

}
