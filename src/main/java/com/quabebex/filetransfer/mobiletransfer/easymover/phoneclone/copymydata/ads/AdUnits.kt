package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads

import android.view.MotionEvent
import app.transfer.Closed
import app.transfer.TransportState
import com.google.android.gms.ads.AdView
import descriptors.TypeDescriptors
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import logging.Logger
import navigation.NavigationHelper
import reflection.ClassHolder
import reflection.ClassResolver
import reflection.DescriptorMapper
import reflection.HistoryViewHolder
import rendering.TextRenderer
import router.AppRouter
import viewmodel.TransporterViewModel

/**
 * Shared lambdas handed to ad loading and other callers. Each banner setter stores a loaded AdView
 * into the matching AdHelper slot, so later loads for that placement can reuse it.
 */
object AdUnits {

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
    /**
     * Ignores its argument, so every input maps to "?".
     */
    val fallbackText: (String) -> String = { "?" }
    val appOpenFlagSetter: (Boolean) -> Unit = { visible: Boolean -> AppRouter.instance?.flagState?.j(visible) }
    /**
     * The three close helpers are identical. Each returns a copy with only connectionStatus set to
     * Closed and leaves the passed state unchanged.
     */
    val closeTransportFirst: (TransportState) -> TransportState = { state: TransportState -> state.copy(connectionStatus = Closed) }
    val closeTransportSecond: (TransportState) -> TransportState = { state: TransportState -> state.copy(connectionStatus = Closed) }
    val closeTransportThird: (TransportState) -> TransportState = { state: TransportState -> state.copy(connectionStatus = Closed) }
    val dropClick: (Unit) -> Unit = { Logger.log("Drop click event.") }
    /**
     * Always returns false, whatever the event.
     */
    val rejectTouch: (MotionEvent) -> Boolean = { false }
    /**
     * Differs from routeClassCached only in the flag passed to NavigationHelper.create: false
     * here, true there.
     */
    val routeClassNoCache = { type: Class<*> -> NavigationHelper.create(ClassResolver.resolve(type), false) }
    /**
     * The class argument is ignored, and each call returns a new, empty ConcurrentHashMap.
     */
    val newCache = { _: Class<*> -> ConcurrentHashMap<Any, Any>() }
    val routeClassCached = { type: Class<*> -> NavigationHelper.create(ClassResolver.resolve(type), true) }
    val historyHolderFactory = { type: Class<*> -> HistoryViewHolder(type) }
    val secondaryFactory = { type: Class<*> -> ClassHolder(type) }
    val returnTypeDescriptor = { method: Method -> TypeDescriptors.of(method.returnType) }
    val classDescriptor = { type: Class<*> -> TypeDescriptors.of(type) }
    val descriptorString = { descriptor: TransporterViewModel -> "${TextRenderer.DEFAULT.render(descriptor)} | ${DescriptorMapper.map(descriptor).asText()}" }
}
