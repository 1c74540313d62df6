package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator

import android.app.Activity
import android.content.Context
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

import constants.AdConstants

import app.binding.AdsContainerBinding
import app.binding.FragmentInviteBinding
import app.binding.ToolbarBinding

import navigation.NavControllerHelper
import navigation.NavigationHelper

import java.net.InetAddress

import kotlinx.coroutines.launch

import settings.ThemeSettings

import util.AppSettings

import viewmodel.PremiumViewModel

class FragmentQrViewer : Fragment(), InterstitialEventListener {

    private lateinit var activity: Activity
    private var binding: FragmentInviteBinding? = null
    private var inetAddress: InetAddress? = null

    private val viewModel: PremiumViewModel by activityViewModels()

    /**
     * Stays empty until an ad closes. handleAction("") matches no branch and only resets state.
     */
    private var selectedType: String = ""
    private val deviceName = "${Build.BRAND} ${Build.MODEL}"
    private val themeSettings = lazy { ThemeSettings() }

    private val action: (String) -> Unit = { handleAction(it) }

    fun handleAction(type: String) {
        // Resetting to false first means that when the view is recreated and the observer
        // re-attaches, LiveData hands it false, not a stale true that would repeat this action.
        viewModel.state.value = false
        try {
            when(type){
                "invite" ->{
                    themeSettings.value.apply()
                    NavigationHelper.navigate(this, R.id.qrViewerFragment, ActionOnlyNavDirections(R.id.action_qrViewerFragment_to_inviteFragment))
                    // Returns at once after starting the invite navigation.
                    return
                }
                "backPress" ->{
                    try {
                        // Navigate up only if this fragment is attached, visible and still the
                        // current destination. A late callback after leaving would otherwise pop
                        // some other screen.
                        if (isAdded && isVisible) {
                            val currentDestination = findNavController().currentDestination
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

    override fun onAdClosed(type: String) {
        // selectedType must be set before state flips to true, because the observer reads it as
        // soon as it sees true.
        selectedType = type
        viewModel.state.value = true
    }

    /**
     * With no ad to show, the action runs at once instead of waiting for onAdClosed.
     */
    override fun onAdNotReady(type: String) {
        handleAction(type)
    }

    /**
     * The helper gets this fragment as the InterstitialEventListener as well as action, so the
     * result can come back through either path.
     */
    fun handleBack(type: String) {
        NavControllerHelper.showInterstitial("backPress", activity, action, this, "Other", AppSettings.getInstance().getAppSettings())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Requires the host context to be an Activity. Anything else throws ClassCastException
        // here. The field is used later for analytics, ads and strings.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_qr_view, container, false)

        // Every child below is required; the first one missing aborts the binding
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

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

        // The root of fragment_qr_view must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = FragmentInviteBinding(
            root, backBtn, connectivityFragment, descTxt, device, deviceNameText,
            adsContainer, otherPart, qrParent, qrViewer, receiverQrCode, toolbar
        )
        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // A null prefs or binding throws NullPointerException, which is caught here so view
            // teardown goes on.
            val choiceAdPrefs = AppSettings.getInstance().prefs!!
            val choiceAd = choiceAdPrefs.getInt("qrViewerChoiceAd", 0)
            // Uses the same qrViewerChoiceAd value that onViewCreated loaded with, so the banner
            // is released the way it was set up.
            AdHelper.destroyBanner(binding?.adsContainer?.banner!!, choiceAd)
        }catch (e: NullPointerException){
            e.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Cleared after release so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalytics.getInstance(activity).apply{
            val bundle = Bundle()
            try {
                Log.d("Analytics09","QrViewer")
                logEvent("QrViewer", bundle)

            }catch (e: Exception){
                e.printStackTrace()
                com.google.android.gms.internal.mlkit_vision_barcode.a_2.t(AdConstants.TAG, "Analytics09", e)
            }
        }

        val address = com.bumptech.glide.c_2.C(MainActivity.network.address) as InetAddress?

        lifecycleScope.launch {
            inetAddress = address
        }

        val currentActivity = activity
        val prefs = AppSettings.getInstance().prefs!!
        val currentBinding = binding
        val choiceAd = prefs.getInt("qrViewerChoiceAd", 0)
        // Unlike onDestroyView, a null prefs, binding or adsLayout here is not caught and ends
        // onViewCreated with an exception.
        val adsLayout = currentBinding?.adsContainer?.adsLayout!!
        val adsContainer = currentBinding!!.adsContainer

        AdLauncher.showAd(
            currentActivity,
            "QRViewer",
            choiceAd,
            adsLayout,
            adsContainer.nativeAdLarge,
            adsContainer.nativeAdLoadingLarge.root,
            adsContainer.nativeAd,
            adsContainer.nativeAdLoadingBottom.root,
            adsContainer.banner,
            adsContainer.adLoadingTop.root,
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

        binding?.backButton?.apply {
            setOnClickListener {
                handleBack("back")
            }
        }
        binding?.toolbar?.title?.text = activity.getString(R.string.receive_files)
        binding?.toolbar?.back?.setImageResource( R.drawable.toolber_back)
        binding?.toolbar?.back?.setOnClickListener{
            handleBack("back")
        }

        // The observer is bound to the view lifecycle, so handleAction only runs while a view
        // exists. It acts on true only, which onAdClosed sets and handleAction clears.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it){
                handleAction(selectedType)
            }
        }
        // The callback is enabled from the start and is removed with the view lifecycle, so system
        // back always goes through handleBack while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack("back")
            }
        })
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
