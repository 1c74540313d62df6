package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.directWifiMode

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.q0_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.d_2
import com.google.android.gms.internal.mlkit_vision_barcode.a_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener

import app.fileops.OnBoardViewModel

import app.binding.FragmentDirectWifiTransferBinding

import helpers.HomeScreenUtils

import app.lambdas.SwitchLambda

import util.AppSettings

import navigation.NavigationHelper

import navargs.DirectWifiFragmentArgs
import navargs.DirectWifiNavDirections

import constants.AdConstants

class DirectWifiTransferFragment : Fragment() , InterstitialEventListener {
    private var _binding: FragmentDirectWifiTransferBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val viewmodel: OnBoardViewModel by activityViewModels()
    /**
     * Set in onAttach, which runs before onCreateView. The cast fails if the host context is not
     * an Activity.
     */
    private lateinit var activity: Activity
    private var selectedType = ""

    var pendingPosition: Int = DEFAULT_POSITION

    private val args : DirectWifiFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDirectWifiTransferBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. The fragment instance can outlive its view.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle1 = Bundle()
        // Analytics failures are logged and swallowed so the rest of the screen setup still runs.
        try {
            Log.d("Analytics09", "Direct_Wifi_Selection")
            mFirebaseAnalytics.logEvent("Direct_Wifi_Selection", bundle1)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            a_2.t(AdConstants.TAG, "Analytics09", ignored)
        }

        val deviceName =
            Build.MANUFACTURER + " " + Build.MODEL
        _binding?.devName?.text = deviceName

        _binding?.toolbar?.back?.setImageResource(R.drawable.toolber_back)
        _binding?.toolbar?.title?.text = activity.getString(R.string.send_files)
        _binding?.toolbar?.back?.setOnClickListener {
            handleAction("backPress")
        }
        fun showDirectWifiCardFragAds() {
            // Throws if prefs is null. Missing keys fall back to 0, "" or false.
            val preferences = AppSettings.preferences().prefs!!
            AdLauncher.showAd(
                activity,
                "DirectWifi",
                preferences.getInt("directWifiFragChoiceAd", 0),
                binding.nativeLayoutBottom.adsLayout,
                binding.nativeLayoutBottom.nativeAdLarge as FrameLayout,
                binding.nativeLayoutBottom.nativeAdLoadingLarge.root,
                binding.nativeLayoutBottom.nativeAd as FrameLayout,
                binding.nativeLayoutBottom.nativeAdLoadingBottom.root,
                binding.nativeLayoutBottom.banner as FrameLayout,
                binding.nativeLayoutBottom.adLoadingTop.root,
                preferences.getString("directWifiFragBannerAd", "")
                    .toString(),
                preferences.getString("directWifiFragNativeAd", "")
                    .toString(),
                preferences.getInt(
                    "directWifiFragNatCTAHeight",
                    0
                ),
                preferences.getInt(
                    "directWifiFragNatCTASize",
                    0
                ),
                preferences.getBoolean(
                    "directWifiFragAdClickAble",
                    false
                ),
                preferences.getString(
                    "directWifiFragNatTxtColor",
                    ""
                )
                    .toString(),
                preferences.getString(
                    "directWifiFragNatBtnColor",
                    ""
                )
                    .toString(),
                preferences.getBoolean("directWifiFragShowAdLoading", false),
                preferences.getInt(
                    "directWifiFragAdRefresh",
                    0
                )
            )
        }
        showDirectWifiCardFragAds()

        _binding?.directTransfer?.setOnClickListener {
            handleAction("directTransfer")
        }
        _binding?.wifiTransfer?.setOnClickListener {
            handleAction("wifiTransfer")
        }
        _binding?.saveBtn?.setOnClickListener {
            handleAction("BackPressed")
        }

        // Bound to viewLifecycleOwner, so the registration ends with the view instead of the
        // fragment.
        requireActivity().a().a(viewLifecycleOwner, q0_2(this, 3))

        // Starts the chosen transfer once the ad has been closed
        viewmodel.adClosed.e(viewLifecycleOwner) { isAdGone ->
            if (isAdGone) {
                startTransfer(selectedType)
            }
        }
    }

    private fun startTransfer(it: String) {
        HomeScreenUtils.openTransferScreen(
            it,
            activity,
            navigateCallback,
            this@DirectWifiTransferFragment,
            "Other",
            AppSettings.preferences().transferSetting()
        )
    }

    // --- INTERFACE CALLBACKS ---
    override fun onAdNotReady(type: String) {
        // With no ad ready, the action runs at once instead of waiting for an ad to close.
        handleAction(type)
    }

    override fun onAdClosed(type: String) {
        // selectedType is stored before adClosed is updated because the adClosed observer in
        // onViewCreated passes selectedType to startTransfer. Reversing the two lines could start
        // a transfer with the previous or empty type.
        this.selectedType= type
        viewmodel.adClosed.j(true)
    }

    fun handleAction(action: String) {
        // Every action first passes false to adClosed. The observer starts a transfer only on
        // true, so only a later onAdClosed can trigger one.
        viewmodel.adClosed.j(false)
         try {
            when (action) {
                "directTransfer", "wifiTransfer" -> {
                    // Any mode other than exactly "Clone", including an empty one, goes to the
                    // direct Wi-Fi screen. Both transfer buttons share this branch, so they reach
                    // the same destination.
                    if (args.mode != "Clone") {
                        openDirectWifiScreen()
                    } else {
                        NavigationHelper.navigate(
                            this@DirectWifiTransferFragment,
                            R.id.directWifiTransferFragment,
                            ActionOnlyNavDirections(R.id.action_directWifiTransferFragment_to_cloneFragment)
                        )
                    }
                }
                "backPress" -> {
                    try {
                        // Navigation back runs only while the fragment is attached and visible and
                        // the current destination matches this fragment's id. A repeated tap after
                        // leaving the screen does nothing.
                        if (isAdded && isVisible) {
                            val destination = d_2.j(this@DirectWifiTransferFragment).f()
                            if (destination != null && destination.Z == R.id.directWifiTransferFragment) {
                                view?.let { HomeScreenUtils.findNavController(it).l() }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openDirectWifiScreen() {
        NavigationHelper.navigate(
            this@DirectWifiTransferFragment,
            R.id.directWifiTransferFragment,
            DirectWifiNavDirections()
        )
    }

    private val navigateCallback = SwitchLambda(this, 8)
    companion object{
        const val DEFAULT_POSITION: Int = 0
    }
}
