/*
 * Shows a QR code holding this phone's name and network address, then waits for a sender phone to
 * connect before opening the transfer screen. onViewCreated polls MainActivity.addressState until
 * an address exists, draws the code, and runs waitForSender on the IO dispatcher inside the view
 * lifecycle scope. The companion's qrCode, parseQrCode and requestTransfer are the sender-side
 * counterpart, sharing scanPort and the one-line exchange. Back presses go through handleBack to
 * the interstitial helper, and the results come back as InterstitialEventListener callbacks that
 * reach handleAction either directly or through the viewModel.adClosed LiveData. binding is set in
 * onCreateView and cleared in onDestroyView, so code that runs after that sees null.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator

import android.app.Activity
import android.content.Context
import android.net.InetAddresses
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.AdLayoutBinding
import app.binding.FragmentQrViewBinding
import app.fileops.OnBoardViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener

import app.binding.AdsContainerBinding
import app.binding.ToolbarBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import preferences.AppPreferences
import qrcode.QrCodeEncoder

import navigation.NavControllerHelper
import navigation.NavigationHelper

import java.net.InetAddress

import kotlinx.coroutines.launch

/**
 * Implements InterstitialEventListener so that the ad callbacks onAdClosed and onAdNotReady arrive
 * on this fragment.
 */
class FragmentQrViewer : Fragment(), InterstitialEventListener {

    /**
     * Assigned in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentQrViewBinding? = null
    /**
     * Holds the local address once the polling loop in onViewCreated finds it.
     */
    private var inetAddress: InetAddress? = null

    private val viewModel: OnBoardViewModel by activityViewModels()

    /**
     * Remembers which action to run while the ad is showing, so the adClosed observer can replay
     * it after the ad closes.
     */
    @JvmField var selectedType: String = ""
    /**
     * Brand and model joined by a space: Build.BRAND "brandA" and Build.MODEL "m1" give "brandA
     * m1".
     */
    private val deviceName = "${Build.BRAND} ${Build.MODEL}"

    private val action: (Boolean) -> Unit = {}

    /**
     * Resets adClosed to false first, so a newly attached observer is not handed a stale true and
     * does not run the action a second time. "invite" navigates to the invite screen, and
     * "backPress" navigates up; any other type does nothing.
     */
    fun handleAction(type: String) {
        viewModel.adClosed.value = false
        try {
            when(type){
                "invite" ->{
                    NavigationHelper.navigate(this, R.id.qrViewerFragment, ActionOnlyNavDirections(R.id.action_qrViewerFragment_to_inviteFragment))
                    return
                }
                "backPress" ->{
                    try {
                        if (isAdded && isVisible) {
                            val currentDestination = findNavController().currentDestination
                            // Navigating up only while this screen is still the current
                            // destination keeps two triggers in quick succession from popping two
                            // screens.
                            if (currentDestination?.id == R.id.qrViewerFragment) {
                                view?.let { it.findNavController().navigateUp() }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Does not act here; setting adClosed to true lets the observer registered in onViewCreated
     * run the action on the view's lifecycle.
     */
    override fun onAdClosed(type: String) {
        selectedType = type
        viewModel.adClosed.value = true
    }

    /**
     * With no ad to show, the action runs at once.
     */
    override fun onAdNotReady(type: String) {
        handleAction(type)
    }

    /**
     * Passes this fragment as the listener and reads the time-based interstitial setting from
     * AppPreferences on each call.
     */
    fun handleBack(type: String) {
        NavControllerHelper.showInterstitial(type, activity, action, this, "Other", AppPreferences.instance.getTimeBaseInterstitial())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the binding by hand, and any id missing from fragment_qr_view throws a
        // NullPointerException that names it.
        val view = layoutInflater.inflate(R.layout.fragment_qr_view, container, false)

        // Every child below is required; the first one missing aborts the binding
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded only check that the view exists.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.OTP) ?: missing(R.id.OTP)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.adAtBottom) ?: missing(R.id.adAtBottom)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appbarTitles) ?: missing(R.id.appbarTitles)
        val backBtn = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backBtn)
            ?: missing(R.id.backBtn)
        val connectivityFragment = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.connectivityFragment)
            ?: missing(R.id.connectivityFragment)
        val descTxt = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.descTxt)
            ?: missing(R.id.descTxt)
        val device = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.device)
            ?: missing(R.id.device)
        val deviceNameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deviceName)
            ?: missing(R.id.deviceName)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.dummyBtn) ?: missing(R.id.dummyBtn)
        val nativeLayoutBottom = ViewBindings.findChildViewById<View>(view, R.id.nativeLayoutBottom)
            ?: missing(R.id.nativeLayoutBottom)
        val adsContainer = AdsContainerBinding.bind(nativeLayoutBottom)
        val otherPart = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.otherPart)
            ?: missing(R.id.otherPart)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.otpCode) ?: missing(R.id.otpCode)
        val qrParent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.qrParent)
            ?: missing(R.id.qrParent)
        val qrViewer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.qrViewer)
            ?: missing(R.id.qrViewer)
        val receiverQrCode = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.receiverQrCode)
            ?: missing(R.id.receiverQrCode)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: missing(R.id.toolbar)
        val toolbar = ToolbarBinding.bind(toolbarView)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar1) ?: missing(R.id.toolbar1)

        // The layout root must be a ConstraintLayout for this cast to succeed.
        val root = view as ConstraintLayout
        // Arguments are passed positionally and must follow the order of FragmentQrViewBinding's
        // constructor.
        binding = FragmentQrViewBinding(
            root, backBtn, connectivityFragment, descTxt, device, deviceNameText,
            adsContainer, otherPart, qrParent, qrViewer, receiverQrCode, toolbar
        )
        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Reads the same qrViewerChoiceAd key that showAd used, so the banner is torn down the
            // same way it was set up. A null prefs or binding throws a NullPointerException here
            // that is caught, and binding is still cleared afterwards.
            val choiceAdPrefs = AppPreferences.instance.prefs!!
            val choiceAd = choiceAdPrefs.getInt("qrViewerChoiceAd", 0)
            AdHelper.destroyBanner(binding?.adsContainer?.bannerContainer!! as FrameLayout, choiceAd)
        }catch (e: NullPointerException){
            e.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs a "QrViewer" event with an empty bundle each time the view is created.
        FirebaseAnalytics.getInstance(activity).apply{
            val bundle = Bundle()
            try {
                Log.d("Analytics09","QrViewer")
                logEvent("QrViewer", bundle)

            }catch (e: Exception){
                e.printStackTrace()
                Log.e("Analytics09", "logEvent failed", e)
            }
        }

        // The QR code shows this phone's address once it is known; the first sender to reach it
        // opens the transfer screen on both phones, this one as the server.
        viewLifecycleOwner.lifecycleScope.launch {
            // Polls every 500 ms. delay is cancellable, so leaving the screen ends the loop before
            // an address is found.
            var address = MainActivity.addressState.address
            while (!address.isPresent) {
                delay(500L)
                address = MainActivity.addressState.address
            }
            val localAddress = address.get()
            inetAddress = localAddress
            binding?.deviceName?.text = deviceName
            // Encodes the JSON from qrCode into a 400 by 400 bitmap.
            binding?.receiverQrCode?.setImageBitmap(QrCodeEncoder(qrCode(deviceName, localAddress)).apply {
                width = 400
                height = 400
            }.createBitmap())
            // Suspends until a sender connects. If the view is destroyed first, the coroutine is
            // cancelled and no navigation happens.
            val remoteAddress = waitForSender(localAddress)
            NavigationHelper.navigate(
                this@FragmentQrViewer,
                R.id.qrViewerFragment,
                R.id.action_qrViewerFragment_to_transporterFragment,
                FragmentTransporter.arguments(true, localAddress, remoteAddress)
            )
        }

        // Every ad setting comes from preferences under qrViewer-prefixed keys and falls back to
        // 0, "" or false when a key is absent.
        val currentActivity = activity
        val prefs = AppPreferences.instance.prefs!!
        val currentBinding = binding
        val choiceAd = prefs.getInt("qrViewerChoiceAd", 0)
        // binding was set in onCreateView, which runs before this method, so these non-null
        // assertions hold here.
        val adsLayout = currentBinding?.adsContainer?.adsLayout!!
        val adsContainer = currentBinding!!.adsContainer

        AdLauncher.showAd(
            currentActivity,
            "QRViewer",
            choiceAd,
            adsLayout,
            adsContainer.nativeAdLargeContainer as FrameLayout,
            (adsContainer.nativeAdLoadingLarge as AdLayoutBinding).root,
            adsContainer.nativeAdContainer as FrameLayout,
            (adsContainer.nativeAdLoadingBottom as AdLayoutBinding).root,
            adsContainer.bannerContainer as FrameLayout,
            (adsContainer.adLoadingTop as AdLayoutBinding).root,
            prefs.getString("qrViewerBannerAd", "").toString(),
            prefs.getString("qrViewerNativeAd", "").toString(),
            prefs.getInt("qrViewerNatCTAHeight", 0),
            prefs.getInt("qrViewerNatCTASize", 0),
            prefs.getBoolean("qrViewerAdClickAble", false),
            prefs.getString("qrViewerNatTxtColor", "").toString(),
            prefs.getString("qrViewerNatBtnColor", "").toString(),
            prefs.getBoolean("qrViewerShowAdLoading", false),
            prefs.getInt("qrViewerAdRefresh", 0)
        )

        // The back button, the toolbar back icon and the system back callback all go through
        // handleBack("backPress").
        binding?.backButton?.apply {
            setOnClickListener {
                handleBack("backPress")
            }
        }
        binding?.toolbar?.title?.text = activity.getString(R.string.receive_files)
        (binding?.toolbar?.back as ImageView?)?.setImageResource( R.drawable.toolber_back)
        binding?.toolbar?.back?.setOnClickListener{
            handleBack("backPress")
        }

        viewModel.adClosed.observe(viewLifecycleOwner) {
            if (it){
                handleAction(selectedType)
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack("backPress")
            }
        })
    }

    /**
     * Waits for a sender that scanned the code: it sends its address as one line and gets "OK"
     * back. Stops when the view goes.
     */
    private suspend fun waitForSender(localAddress: InetAddress): InetAddress = withContext(Dispatchers.IO) {
        // Binds only to the local address, with a backlog of 1. The 500 ms accept timeout wakes
        // the loop twice a second so ensureActive can see cancellation, and use closes the server
        // socket on return or on cancellation.
        ServerSocket(scanPort, 1, localAddress).use { server ->
            server.soTimeout = 500
            var sender: InetAddress? = null
            while (sender == null) {
                ensureActive()
                val socket = try {
                    server.accept()
                } catch (e: SocketTimeoutException) {
                    // No connection within 500 ms, so the loop checks for cancellation and waits
                    // again.
                    continue
                }
                try {
                    // The 3 s read timeout keeps a connected client that stays silent from holding
                    // up the loop.
                    socket.soTimeout = 3000
                    val line = socket.getInputStream().bufferedReader().readLine()
                    sender = line?.let { runCatching { InetAddresses.parseNumericAddress(it) }.getOrNull() }
                    if (sender != null) {
                        // "OK" is sent only for a valid address, so requestTransfer gets a reply
                        // only when it was accepted.
                        socket.getOutputStream().write("OK\n".toByteArray())
                    }
                } catch (e: IOException) {
                    // An I/O error on one client is logged, and the loop goes on to wait for the
                    // next one.
                    e.printStackTrace()
                } finally {
                    socket.close()
                }
            }
            // The loop exits only once sender is non-null, so a real address is returned.
            sender
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
        const val STATE = DEFAULT_VALUE

        /** Port the receiver waits on for the sender that scanned its code. */
        @JvmField
        var scanPort: Int = Integer.getInteger("transfer.scanPort", 2002)

        /** What the QR code says: this phone's name and address. */
        @JvmStatic
        fun qrCode(deviceName: String, address: InetAddress): String =
            JSONObject().put("deviceName", deviceName).put("address", address.hostAddress).toString()

        /** The receiver's address in a scanned code, or null for any other code. */
        @JvmStatic
        fun parseQrCode(text: String?): InetAddress? = runCatching {
            InetAddresses.parseNumericAddress(JSONObject(text!!).getString("address"))
        }.getOrNull()

        /** Sender side: tells the receiver this phone's address; throws unless it answers. */
        @JvmStatic
        fun requestTransfer(remoteAddress: InetAddress, localAddress: InetAddress) {
            Socket(remoteAddress, scanPort).use { socket ->
                socket.soTimeout = 3000
                socket.getOutputStream().write((localAddress.hostAddress + "\n").toByteArray())
                socket.getInputStream().bufferedReader().readLine() ?: throw IOException("No answer from $remoteAddress")
            }
        }
    }
}
