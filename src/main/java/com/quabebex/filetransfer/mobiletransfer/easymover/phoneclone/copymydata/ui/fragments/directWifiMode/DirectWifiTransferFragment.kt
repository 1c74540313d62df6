/*
 * Offers a choice between two transfer options and a back action, logs a selection event to
 * Firebase Analytics, and fills a bottom area with ads set up from stored preferences. Every
 * button and the system back press go through NavControllerHelper.showInterstitial with an action
 * string and this fragment as listener. If onAdNotReady is called, handleAction runs at once. If
 * onAdClosed is called, it stores the action in selectedType and sets the shared adClosed LiveData
 * to true, and the observer then runs handleAction. handleAction clears adClosed first, then
 * navigates by mode or steps back.
 */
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
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener

import app.fileops.OnBoardViewModel

import app.binding.FragmentDirectWifiTransferBinding

import app.binding.AdLayoutBinding
import navigation.NavControllerHelper
import preferences.AppPreferences



import navigation.NavigationHelper

import navargs.DirectWifiNavDirections
import navargs.ModeArgs


class DirectWifiTransferFragment : Fragment() , InterstitialEventListener {
    private var _binding: FragmentDirectWifiTransferBinding? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so adClosed and booleanState keep their values across fragments and
     * view recreation.
     */
    private val viewmodel: OnBoardViewModel by activityViewModels()
    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Written by onAdClosed just before adClosed turns true, and read by the adClosed observer.
     */
    @JvmField var selectedType = ""

    var pendingPosition: Int = DEFAULT_POSITION

    private val args : ModeArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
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
        // The view is gone but the fragment may live on, so the binding is dropped to stop it
        // holding destroyed views.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle1 = Bundle()
        // An analytics failure is logged and swallowed so it cannot stop the rest of the screen
        // setup.
        try {
            Log.d("Analytics09", "Direct_Wifi_Selection")
            mFirebaseAnalytics.logEvent("Direct_Wifi_Selection", bundle1)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            Log.e("Analytics09", "logEvent failed", ignored)
        }

        // Joins the two build strings with one space, for example manufacturer "Acme" and model
        // "X1" give "Acme X1".
        val deviceName =
            Build.MANUFACTURER + " " + Build.MODEL
        _binding?.devName?.text = deviceName

        (_binding?.toolbar?.back as ImageView?)?.setImageResource(R.drawable.toolber_back)
        _binding?.toolbar?.title?.text = activity.getString(R.string.send_files)
        _binding?.toolbar?.back?.setOnClickListener {
            handleAction("backPress")
        }
        // Reads each ad setting from preferences, falling back to 0, an empty string or false when
        // a key is absent; prefs!! throws if prefs is null.
        fun showDirectWifiCardFragAds() {
            val preferences = AppPreferences.instance.prefs!!
            AdLauncher.showAd(
                activity,
                "DirectWifi",
                preferences.getInt("directWifiFragChoiceAd", 0),
                binding.nativeLayoutBottom.adsLayout,
                binding.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
                (binding.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
                binding.nativeLayoutBottom.nativeAdContainer as FrameLayout,
                (binding.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
                binding.nativeLayoutBottom.bannerContainer as FrameLayout,
                (binding.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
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
            startTransfer("directTransfer")
        }
        _binding?.wifiTransfer?.setOnClickListener {
            startTransfer("wifiTransfer")
        }
        // The save button sends "backPress", so it leaves the screen the same way as the back
        // arrow, but through the interstitial.
        _binding?.saveBtn?.setOnClickListener {
            startTransfer("backPress")
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; system back also
        // goes through the interstitial.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startTransfer("backPress")
            }
        })

        // Starts the chosen transfer once the ad has been closed
        viewmodel.adClosed.observe(viewLifecycleOwner) { isAdGone ->
            if (isAdGone) {
                // A new observer receives the latest adClosed value, which is why handleAction
                // resets it to false before anything else.
                handleAction(selectedType)
            }
        }
    }

    private fun startTransfer(action: String) {
        NavControllerHelper.showInterstitial(
            action,
            activity,
            navigateCallback,
            this@DirectWifiTransferFragment,
            "Other",
            AppPreferences.instance.getTimeBaseInterstitial()
        )
    }

    // --- INTERFACE CALLBACKS ---
    override fun onAdNotReady(type: String) {
        // No ad was shown, so the action runs straight away.
        handleAction(type)
    }

    override fun onAdClosed(type: String) {
        // Must come before setting adClosed, because setValue on the main thread notifies an
        // active observer at once, and that observer reads selectedType.
        this.selectedType= type
        viewmodel.adClosed.value = true
    }

    fun handleAction(action: String) {
        // Without this reset, a true value left in the activity-scoped LiveData would rerun the
        // last action when the view is recreated.
        viewmodel.adClosed.value = false
         try {
            when (action) {
                "directTransfer", "wifiTransfer" -> {
                    // Any mode other than exactly "Clone" opens the direct Wi-Fi screen; "Clone"
                    // goes to the clone screen instead.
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
                        // Steps back only while the fragment is attached and visible and this
                        // screen is still the current destination, so a second back event after
                        // navigating away does not pop another screen.
                        if (isAdded && isVisible) {
                            val destination = NavHostFragment.findNavController(this@DirectWifiTransferFragment).currentDestination
                            if (destination != null && destination.id == R.id.directWifiTransferFragment) {
                                view?.let { Navigation.findNavController(it).navigateUp() }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // Errors thrown while navigating are printed and otherwise ignored, leaving the user
            // on this screen.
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

    /**
     * Writes each boolean that showInterstitial hands back into the view model's booleanState.
     */
    private val navigateCallback: (Boolean) -> Unit = { viewmodel.booleanState.value = it }
    companion object{
        const val DEFAULT_POSITION: Int = 0
        /**
         * Equals DEFAULT_POSITION, which is 0.
         */
        const val STATE = DEFAULT_POSITION
    }
}
