package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

// Stores a loaded native ad in the cached slot for its placement.
class NativeAdPlacementSetter(
    val placement: String,
    val isLoading: Boolean
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        // Keys must match exactly and case-sensitively, and their styles are mixed ("choseFile",
        // "ONBOARD_FULL_ONE"). An unlisted placement stores nothing, so the ad is dropped. A
        // listed placement replaces whatever ad its slot already held.
        when (placement) {
            "Invite" -> AppHelper.inviteAd = ad
            "DirectWifi" -> AppHelper.directWifiAd = ad
            "LinkCreate" -> AppHelper.linkCreateAd = ad
            "History" -> AppHelper.historyAd = ad
            "Language" -> AppHelper.languageAd = ad
            "ReceiverDevice" -> AppHelper.receiverDeviceAd = ad
            "GoToScanner" -> AppHelper.goToScannerAd = ad
            "Scanner" -> AppHelper.scannerAd = ad
            "Setting" -> AppHelper.settingAd = ad
            "QuickShare" -> AppHelper.quickShareAd = ad
            "ONBOARD_FULL_ONE" -> AppHelper.onBoardFullOneAd = ad
            "ONBOARD_FULL_TWO" -> AppHelper.onBoardFullTwoAd = ad
            "Storage" -> AppHelper.storageAd = ad
            "HowToUse" -> AppHelper.howToUseAd = ad
            "Exit" -> AppHelper.exitAd = ad
            "DashboardBottom" -> AppHelper.dashboardBottomAd = ad
            "DashboardCenter" -> AppHelper.dashboardCenterAd = ad
            "OnBoardThree" -> AppHelper.onBoardThreeAd = ad
            "choseFile" -> AppHelper.choseFileAd = ad

            "CloneFile" -> AppHelper.cloneFileAd = ad
            "QRViewer" -> AppHelper.qrViewerAd = ad
            "clonePhone" -> AppHelper.clonePhoneAd = ad

            "OnBoardOne" -> AppHelper.onBoardOneAd = ad
            "OnBoardTwo" -> AppHelper.onBoardTwoAd = ad
        }
        // These logs run whether or not a slot matched. isLoading is read only here.
        Log.d("NativeAds", "value $placement")
        Log.d("NativeAds", "isLoading $isLoading")
    }
}
