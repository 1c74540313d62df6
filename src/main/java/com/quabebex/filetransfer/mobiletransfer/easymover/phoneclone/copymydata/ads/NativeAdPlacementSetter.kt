/*
 * Routes a freshly loaded native ad into one shared slot on NativeAds, chosen by the placement
 * string given at construction. Because the class is itself a (NativeAd) -> Unit, an instance can
 * be passed wherever a load callback is expected, and each call overwrites that slot with the
 * newest ad before logging.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

// Stores a loaded native ad in the cached slot for its placement.
class NativeAdPlacementSetter(
    val placement: String,
    val isLoading: Boolean
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        // Matching is exact and case-sensitive, so "clonePhone" fills clonePhoneAd while
        // "ClonePhone" matches no branch and leaves every slot untouched.
        when (placement) {
            "Invite" -> NativeAds.inviteAd = ad
            "DirectWifi" -> NativeAds.directWifiAd = ad
            "LinkCreate" -> NativeAds.linkCreateAd = ad
            "History" -> NativeAds.historyAd = ad
            "Language" -> NativeAds.languageAd = ad
            "ReceiverDevice" -> NativeAds.receiverDeviceAd = ad
            "GoToScanner" -> NativeAds.goToScannerAd = ad
            "Scanner" -> NativeAds.scannerAd = ad
            "Setting" -> NativeAds.settingAd = ad
            "QuickShare" -> NativeAds.quickShareAd = ad
            "ONBOARD_FULL_ONE" -> NativeAds.onBoardFullOneAd = ad
            "ONBOARD_FULL_TWO" -> NativeAds.onBoardFullTwoAd = ad
            "Storage" -> NativeAds.storageAd = ad
            "HowToUse" -> NativeAds.howToUseAd = ad
            "Exit" -> NativeAds.exitAd = ad
            "DashboardBottom" -> NativeAds.dashboardBottomAd = ad
            "DashboardCenter" -> NativeAds.dashboardCenterAd = ad
            "OnBoardThree" -> NativeAds.onBoardThreeAd = ad
            "choseFile" -> NativeAds.choseFileAd = ad

            "CloneFile" -> NativeAds.cloneFileAd = ad
            "QRViewer" -> NativeAds.qrViewerAd = ad
            "clonePhone" -> NativeAds.clonePhoneAd = ad

            "OnBoardOne" -> NativeAds.onBoardOneAd = ad
            "OnBoardTwo" -> NativeAds.onBoardTwoAd = ad
        }
        // These logs run even when no branch matched, recording the placement and loading flag for
        // each delivered ad.
        Log.d("NativeAds", "value $placement")
        Log.d("NativeAds", "isLoading $isLoading")
    }
}
