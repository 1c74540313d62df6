/*
 * Screen with a next button, a receiver QR image, a toolbar and ad containers, whose views are
 * bound by hand and configured once the view exists. onAttach must run first, because
 * onViewCreated and navigateWithAd read the captured activity. Navigation goes through navigate,
 * keyed by a click type string. Ad callbacks either navigate at once (onAdNotReady) or record the
 * type and raise viewModel.adClosed (onAdClosed). An ObserverDispatcher is registered on adClosed
 * for this view's lifetime. The binding lives only between onCreateView and onDestroyView, so view
 * access uses safe calls.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.beforeScanner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import app.fileops.OnBoardViewModel
import app.binding.AdsContainerBinding
import app.binding.AdLayoutBinding
import app.binding.FragmentGoToScannerBinding
import app.binding.ToolbarBinding
import preferences.AppPreferences
import androidx.navigation.ActionOnlyNavDirections
import navigation.NavigationHelper
import navigation.NavControllerHelper
import app.callbacks.ObserverDispatcher
import ui.listeners.GoToScannerClickListener

class GoToScannerFragment : Fragment(), InterstitialEventListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; null outside that window.
     */
    var binding: FragmentGoToScannerBinding? = null
    /**
     * Captured in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Scoped to the host activity, so other fragments of that activity share these LiveData
     * values.
     */
    val viewModel: OnBoardViewModel by activityViewModels()
    @JvmField
    var pendingType: String = ""

    companion object {
        const val INDEX = 0
    }

    /**
     * Passed to showInterstitial in navigateWithAd; each reported Boolean is written into
     * viewModel.booleanState.
     */
    val resultCallback: (Boolean) -> Unit = { viewModel.booleanState.value = it }

    override fun onAdClosed(type: String) {
        // Stored before adClosed is set, so the type is already in place when LiveData notifies
        // observers of the change.
        pendingType = type
        viewModel.adClosed.value = true
    }

    override fun onAdNotReady(type: String) {
        // With no ad ready, the same click type navigates immediately.
        navigate(type)
    }

    fun navigate(clickType: String) {
        // Reset first so the value left in the view model is false; LiveData would otherwise
        // redeliver a stale true to an observer attached later, such as after this view is
        // recreated.
        viewModel.adClosed.value = false

        try {
            // "backPress" goes to the dashboard and returns; "transfer" goes to the scanned
            // screen; any other string navigates nowhere.
            if (clickType == "backPress") {
                NavigationHelper.navigate(
                    this, R.id.goToScannerFragment,
                    ActionOnlyNavDirections(R.id.action_goToScannerFragment_to_dashboardFragment)
                )
                return
            }
            if (clickType == "transfer") {
                val bundle = Bundle()
                bundle.putBoolean("isSend", true)
                NavigationHelper.navigate(
                    this,
                    R.id.goToScannerFragment,
                    R.id.action_goToScannerFragment_to_scannedFragment,
                    bundle
                )
            }
        } catch (e: Exception) {
            // Exceptions from navigation are printed and swallowed, leaving the user on this
            // screen.
            e.printStackTrace()
        }
    }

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
        // Uses the fragment's own layoutInflater rather than the inflater parameter.
        val rootView = layoutInflater.inflate(R.layout.fragment_go_to_scanner, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.adAtBottom
        // missingId is advanced just before each lookup, so the throw names the first absent view.
        // For example, if adAtBottom and descTxt exist but nativeLayoutBottom does not, the
        // message names nativeLayoutBottom.
        if (rootView.findViewById<ConstraintLayout>(R.id.adAtBottom) != null) {
            missingId = R.id.descTxt
            if (rootView.findViewById<AppCompatTextView>(R.id.descTxt) != null) {
                missingId = R.id.nativeLayoutBottom
                val nativeLayoutBottom = rootView.findViewById<View>(R.id.nativeLayoutBottom)
                if (nativeLayoutBottom != null) {
                    val adsContainerBinding = AdsContainerBinding.bind(nativeLayoutBottom)
                    missingId = R.id.nextBtn
                    val nextBtn = rootView.findViewById<AppCompatButton>(R.id.nextBtn)
                    if (nextBtn != null) {
                        missingId = R.id.otherPart
                        // otherPart and qrParent, like adAtBottom and descTxt, are only checked
                        // for presence and not kept in the binding.
                        if (rootView.findViewById<ConstraintLayout>(R.id.otherPart) != null) {
                            missingId = R.id.qrParent
                            if (rootView.findViewById<ConstraintLayout>(R.id.qrParent) != null) {
                                missingId = R.id.receiverQrCode
                                val receiverQrCode =
                                    rootView.findViewById<AppCompatImageView>(R.id.receiverQrCode)
                                if (receiverQrCode != null) {
                                    missingId = R.id.toolbar
                                    val toolbarView = rootView.findViewById<View>(R.id.toolbar)
                                    if (toolbarView != null) {
                                        val toolbarBinding = ToolbarBinding.bind(toolbarView)
                                        // Assumes the layout root is a ConstraintLayout; any other
                                        // root type throws ClassCastException.
                                        val root = rootView as ConstraintLayout
                                        this.binding = FragmentGoToScannerBinding(
                                            root,
                                            adsContainerBinding,
                                            nextBtn,
                                            receiverQrCode,
                                            toolbarBinding
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        // Analytics failures are logged and do not stop view setup.
        try {
            Log.d("Analytics09", "Scan_Select")
            analytics.logEvent("Scan_Select", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", "logEvent failed", e)
        }
        (binding?.toolbar?.back as ImageView?)?.setImageResource(R.drawable.toolbar_home)
        binding?.toolbar?.title?.setText(activity.getString(R.string.send_files))
        binding?.toolbar?.back?.setOnClickListener {
            navigate("backPress")
        }

        val currentActivity: Activity = activity
        val settings = AppPreferences.instance
        val ads = binding
        // Throws NullPointerException if the preferences object has not been set on
        // AppPreferences.
        val prefs = settings.prefs!!
        // Ad settings come from preference keys, with defaults of 0, empty string or false when
        // absent. The !! on adsLayout throws if the binding is already null.
        AdLauncher.showAd(
            currentActivity,
            "GoToScanner",
            prefs.getInt("goToScannerFragChoiceAd", 0),
            ads?.adsContainer?.adsLayout!!,
            ads!!.adsContainer.nativeAdLargeContainer as FrameLayout,
            (ads.adsContainer.nativeAdLoadingLarge as AdLayoutBinding).root,
            ads.adsContainer.nativeAdContainer as FrameLayout,
            (ads.adsContainer.nativeAdLoadingBottom as AdLayoutBinding).root,
            ads.adsContainer.bannerContainer as FrameLayout,
            (ads.adsContainer.adLoadingTop as AdLayoutBinding).root,
            prefs.getString("goToScannerFragBannerAd", "").toString(),
            prefs.getString("goToScannerFragNativeAd", "").toString(),
            prefs.getInt("goToScannerFragNatCTAHeight", 0),
            prefs.getInt("goToScannerFragNatCTASize", 0),
            prefs.getBoolean("goToScannerFragAdClickAble", false),
            prefs.getString("goToScannerFragNatTxtColor", "").toString(),
            prefs.getString("goToScannerFragNatBtnColor", "").toString(),
            prefs.getBoolean("goToScannerFragShowAdLoading", false),
            prefs.getInt("goToScannerFragAdRefresh", 0)
        )

        binding?.nextBtn?.setOnClickListener(GoToScannerClickListener(this, 1))

        // Tied to viewLifecycleOwner, so the callback is removed with the view; the toolbar back
        // button then remains the only shown route off this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // System back is consumed while this screen is shown
                }
            })

        // Observation follows viewLifecycleOwner, so the observer stops with the view and receives
        // the true set by onAdClosed while it is active.
        val observer = ObserverDispatcher(this, 2)
        viewModel.adClosed.observe(viewLifecycleOwner, observer)
    }

    /**
     * Hands the click type, this fragment, resultCallback, the "Other" label and the time-based
     * interstitial value from AppPreferences to showInterstitial.
     */
    fun navigateWithAd(clickType: String) {
        val currentActivity: Activity = activity
        val callback = resultCallback
        // clickType is the click type passed on to navigate via the ad callbacks, e.g. "transfer".
        NavControllerHelper.showInterstitial(
            clickType,
            currentActivity,
            callback,
            this,
            "Other",
            AppPreferences.instance.getTimeBaseInterstitial()
        )
    }
}
