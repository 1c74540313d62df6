/*
 * Holds function values shared by the ad code. The main ones are the setter lambdas, one per
 * placement, each writing a loaded AdView into the matching AdHelper companion slot. loadBanner
 * picks the setter for its placement and passes it to createBanner, which hands it to the load
 * listener, so the slots are filled from there rather than by createBanner directly. The remaining
 * values are small fixed callbacks: a text fallback, a flag setter on AppRouter's view model, a
 * click logger and a touch handler.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.util.Log
import android.view.MotionEvent
import com.google.android.gms.ads.AdView
import navigation.AppRouter

object AdUnits {

    /**
     * Each setter assigns unconditionally, replacing the slot's previous AdView without detaching
     * or destroying it. There are 23 of them, one for every AdHelper banner slot except
     * collapsibleBanner.
     */
    val scannerSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.scannerBanner = slot }
    val linkCreateSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.linkCreateBanner = slot }
    val splashSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.splashBanner = slot }
    val storageSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.storageBanner = slot }
    val receiverDeviceSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.receiverDeviceBanner = slot }
    val goToScannerSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.goToScannerBanner = slot }
    val directWifiSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.directWifiBanner = slot }
    val onBoardOneSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.onBoardOneBanner = slot }
    val languageSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.languageBanner = slot }
    val onBoardTwoSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.onBoardTwoBanner = slot }
    val onBoardThreeSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.onBoardThreeBanner = slot }
    val inviteSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.inviteBanner = slot }
    val howToUseSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.howToUseBanner = slot }
    val dashboardBottomSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.dashboardBottomBanner = slot }
    val dashboardCenterSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.dashboardCenterBanner = slot }
    val historySetter: (AdView) -> Unit = { slot: AdView -> AdHelper.historyBanner = slot }
    val settingSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.settingBanner = slot }
    val quickShareSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.quickShareBanner = slot }
    val exitSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.exitBanner = slot }
    val choseFileSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.choseFileBanner = slot }
    val cloneFileSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.cloneFileBanner = slot }
    val qrViewerSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.qrViewerBanner = slot }
    val clonePhoneSetter: (AdView) -> Unit = { slot: AdView -> AdHelper.clonePhoneBanner = slot }
    /**
     * Ignores its argument and always returns "?".
     */
    val fallbackText: (String) -> String = { "?" }
    /**
     * The loading lambda handed to the interstitial helper: sets the shared "interstitial loading"
     * overlay flag.
     */
    val appOpenFlagSetter: (Boolean) -> Unit = { visible: Boolean -> AppRouter.premiumViewModel?.booleanState?.value = visible }
    /**
     * Takes Unit and only logs; it changes no state.
     */
    val dropClick: (Unit) -> Unit = { Log.d("AdUnits", "Drop click event.") }
    /**
     * Returns false for every MotionEvent and does nothing else.
     */
    val rejectTouch: (MotionEvent) -> Boolean = { false }
}
