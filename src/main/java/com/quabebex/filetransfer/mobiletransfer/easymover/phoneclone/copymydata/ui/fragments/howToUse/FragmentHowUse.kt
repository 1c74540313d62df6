/*
 * Shows the how-to-use screen and sends its actions, going back or opening the invite screen,
 * through an interstitial-ad step. onCreateView inflates the layout, checks that each expected
 * view exists with the expected type, and keeps a binding to the few views used later.
 * onViewCreated logs an analytics event, starts this screen's ad from stored preferences, and
 * wires the toolbar back button, the system back press and two "click here" links. A back press
 * calls onAdClosed, which stores the action in selectedType and sets the shared view model's
 * adClosed flag; the observer on that flag then runs handleAction. openTarget passes the fragment
 * itself as the ad listener, so its ad results also reach handleAction, either through the flag or
 * directly.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.howToUse

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdHelper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import analytics.AnalyticsBundles
import app.binding.AdLayoutBinding
import app.binding.AdsContainerBinding
import app.binding.FragmentHowUseBinding
import app.binding.ToolbarBinding
import navigation.NavControllerHelper
import navigation.NavigationHelper
import preferences.AppPreferences
import spans.ClickSpan
import app.fileops.OnBoardViewModel

class FragmentHowUse : Fragment(), InterstitialEventListener {

    companion object {
        /**
         * Process-wide flag shared by every instance of this fragment. It starts false, and the
         * first onViewCreated sets it to true, so later views log "htu_second" instead of "htu_F"
         * until the process restarts.
         */
        @JvmField
        var firstLaunch = false
        const val isActive = false

        /**
         * Asks NavControllerHelper to show an interstitial for type, passing the fragment's
         * loadingCallback, the fragment as listener, the placement "Other" and the interval from
         * AppPreferences. Because the fragment is the listener, type must be an action that
         * handleAction knows, "backPress" or "invite", for the result to do anything.
         */
        @JvmStatic
        fun openTarget(fragment: FragmentHowUse, type: String) {
            val hostActivity = fragment.activity
            val loading = fragment.loadingCallback
            NavControllerHelper.showInterstitial(type, hostActivity, loading, fragment, "Other", AppPreferences.instance.getTimeBaseInterstitial())
        }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * the !! uses in onViewCreated rely on onCreateView having just set it.
     */
    var binding: FragmentHowUseBinding? = null
    /**
     * Assigned in onAttach. Because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    // The interstitial helper's loading callback: shows or hides the activity's loading overlay.
    val loadingCallback: (Boolean) -> Unit = { viewModel.booleanState.value = it }
    /**
     * A separate listener object that behaves the same as the fragment's own onAdClosed and
     * onAdNotReady.
     */
    val callback: InterstitialEventListener = object : InterstitialEventListener {
        override fun onAdClosed(str: String) {
            // selectedType has to be set before adClosed is touched, because the observer in
            // onViewCreated reads it when the event is true.
            selectedType = str
            viewModel.adClosed.value = (true)
        }

        override fun onAdNotReady(str: String) {
            handleAction(str)
        }
    }

    /**
     * Turns only the first case-sensitive match of linkText into a ClickSpan; later matches stay plain
     * text. For example, in "Tap Click here now" with linkText = "Click here", the span covers 4 until
     * 14. The contains check keeps indexOf from returning -1. Empty or null text leaves the view
     * untouched.
     */
    fun linkifySpan(view: AppCompatTextView?, linkText: String) {
        if (!view?.text.isNullOrEmpty() || view?.text?.isNotBlank() == true) {
            if (view != null && view.text?.contains(linkText, false) == true) {
                try {
                    val text = view.text.toString()
                    val string = SpannableString(text)
                    // ClickSpan receives this fragment. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge outside the span.
                    string.setSpan(
                        ClickSpan(this),
                        text.indexOf(linkText, 0, false),
                        linkText.length + text.indexOf(linkText, 0, false),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.text = string
                    // Without this movement method, the TextView does not send taps to clickable
                    // spans.
                    view.movementMethod = LinkMovementMethod.getInstance()
                } catch (e: Exception) {
                    // On failure the view keeps its original plain text.
                    e.printStackTrace()
                }
            }
        } else return
    }

    /**
     * Also called directly with "backPress" by the toolbar back button and the system back
     * callback. As a result, every back press goes through the adClosed flag and the observer
     * rather than straight to handleAction.
     */
    override fun onAdClosed(type: String) {
        selectedType = type
        viewModel.adClosed.value = (true)
    }

    /**
     * An ad that is not ready skips the flag and runs the action at once.
     */
    override fun onAdNotReady(type: String) {
        handleAction(type)
    }

    /**
     * The action the adClosed observer will run. It stays "" until onAdClosed sets it, and
     * handleAction("") only clears the flag.
     */
    @JvmField
    var selectedType = ""
    /**
     * Scoped to the activity, so adClosed outlives this fragment's view and is shared with
     * anything else that uses the same view model.
     */
    val viewModel: OnBoardViewModel by activityViewModels()

    fun handleAction(action: String) {
        // Cleared first because the flag lives in the activity-scoped view model. A value left at
        // true would be delivered again to the observer registered when a view is next created,
        // which would repeat the action.
        viewModel.adClosed.value = (false)
        try {
            if (action == "backPress") {
                try {
                    // Pops only while the nav controller still shows howToUseFragment. For
                    // example, if two quick back presses arrive, the second finds another
                    // destination current and pops nothing.
                    if (isAdded && isVisible) {
                        val destination = NavHostFragment.findNavController(this).currentDestination
                        if (destination != null && destination.id == R.id.howToUseFragment) {
                            // If the view is already gone, nothing is popped.
                            view?.let { NavControllerHelper.findNavController(it).popBackStack() }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (action == "invite") {
                // The invite screen receives "howUse" under the key "action".
                val bundle = Bundle()
                bundle.putString("action", "howUse")
                NavigationHelper.navigate(
                    this,
                    R.id.howToUseFragment,
                    R.id.action_howToUseFragment_to_inviteFragment,
                    bundle
                )
            }
        } catch (e: Exception) {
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
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // The layout root must be a ConstraintLayout, because it is cast to one when the binding
        // is built.
        val view = layoutInflater.inflate(R.layout.fragment_htu, viewGroup, false)

        // Throws a NullPointerException that names the missing id's resource name. The casts on
        // the calls below throw ClassCastException if a view has a different type.
        fun findRequired(id: Int): View =
            view.findViewById<View>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every view the layout has to contain, checked in layout order
        findRequired(R.id.adAtBottom) as ConstraintLayout
        findRequired(R.id.detailNum1) as AppCompatTextView
        findRequired(R.id.detailRecNum1) as AppCompatTextView
        findRequired(R.id.detailRecS2One) as AppCompatTextView
        findRequired(R.id.detailRecS2Three) as AppCompatTextView
        findRequired(R.id.detailRecS2Two) as AppCompatTextView
        findRequired(R.id.detailRecS2five) as AppCompatTextView
        findRequired(R.id.detailRecS2four) as AppCompatTextView
        findRequired(R.id.detailS2One) as AppCompatTextView
        findRequired(R.id.detailS2Three) as AppCompatTextView
        findRequired(R.id.detailS2Two) as AppCompatTextView
        findRequired(R.id.detailS2five) as AppCompatTextView
        findRequired(R.id.detailS2four) as AppCompatTextView
        findRequired(R.id.detailS2six) as AppCompatTextView
        findRequired(R.id.detailS3One) as AppCompatTextView
        findRequired(R.id.detailS3Two) as AppCompatTextView
        findRequired(R.id.detailS4One) as AppCompatTextView
        findRequired(R.id.detailS4Two) as AppCompatTextView
        findRequired(R.id.detailTips1) as AppCompatTextView
        findRequired(R.id.detailTips2) as AppCompatTextView
        findRequired(R.id.imgTips) as ImageView
        findRequired(R.id.layoutReceiver) as ConstraintLayout
        findRequired(R.id.layoutSender) as ConstraintLayout
        findRequired(R.id.layoutTips) as ConstraintLayout
        findRequired(R.id.mainHeadingReceiver) as AppCompatTextView
        findRequired(R.id.mainHeadingSend) as AppCompatTextView
        // The ad container. onViewCreated fills it and onDestroyView tears down its banner.
        val nativeLayoutBottom = AdsContainerBinding.bind(findRequired(R.id.nativeLayoutBottom))
        findRequired(R.id.step1) as TextView
        findRequired(R.id.step2) as TextView
        findRequired(R.id.step2D1) as AppCompatTextView
        findRequired(R.id.step2D2) as AppCompatTextView
        findRequired(R.id.step2D3) as AppCompatTextView
        findRequired(R.id.step2D4) as AppCompatTextView
        findRequired(R.id.step2D5) as AppCompatTextView
        findRequired(R.id.step2D6) as AppCompatTextView
        findRequired(R.id.step3) as TextView
        findRequired(R.id.step3D1) as AppCompatTextView
        findRequired(R.id.step3D2) as AppCompatTextView
        findRequired(R.id.step4) as TextView
        findRequired(R.id.step4D1) as AppCompatTextView
        findRequired(R.id.step4D2) as AppCompatTextView
        // stepD1 and stepRecD1 are kept because onViewCreated turns part of their text into links.
        val stepD1 = findRequired(R.id.stepD1) as AppCompatTextView
        findRequired(R.id.stepH1) as AppCompatTextView
        findRequired(R.id.stepH2) as AppCompatTextView
        findRequired(R.id.stepH3) as AppCompatTextView
        findRequired(R.id.stepH4) as AppCompatTextView
        findRequired(R.id.stepR1) as TextView
        findRequired(R.id.stepR2) as TextView
        findRequired(R.id.stepRH1) as AppCompatTextView
        findRequired(R.id.stepRH2) as AppCompatTextView
        findRequired(R.id.stepRec2D1) as AppCompatTextView
        findRequired(R.id.stepRec2D2) as AppCompatTextView
        findRequired(R.id.stepRec2D3) as AppCompatTextView
        findRequired(R.id.stepRec2D4) as AppCompatTextView
        findRequired(R.id.stepRec2D5) as AppCompatTextView
        val stepRecD1 = findRequired(R.id.stepRecD1) as AppCompatTextView
        findRequired(R.id.stepT1) as AppCompatTextView
        findRequired(R.id.stepT2) as AppCompatTextView
        findRequired(R.id.stepTH) as AppCompatTextView
        val toolbar = ToolbarBinding.bind(findRequired(R.id.toolbar))

        val layout = view as ConstraintLayout
        // The binding holds only the root and the four parts kept above; the other lookups serve
        // only as checks.
        binding = FragmentHowUseBinding(layout, nativeLayoutBottom, stepD1, stepRecD1, toolbar)
        return layout
    }

    override fun onDestroyView() {
        try {
            // The binding !! below is inside the try, so a missing binding is logged and teardown
            // continues.
            val prefs: SharedPreferences = AppPreferences.instance.prefs
            // Uses the same preference key and default as onViewCreated, so destroyBanner gets the
            // ad choice that was used to show the banner.
            val adChoice = prefs.getInt("useToHowChoiceAd", 0)
            AdHelper.destroyBanner(
                binding?.nativeLayoutBottom?.bannerContainer!! as FrameLayout,
                adChoice
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared only after the banner is destroyed, because destroying it needs the binding to
        // reach its container.
        binding = null
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.toolbar?.title?.text = activity.getString(R.string.htu)
        (binding?.toolbar?.back as ImageView?)?.setImageResource(R.drawable.toolber_back)
        // The first view created in the process logs "htu_F"; every later one logs "htu_second".
        if (!firstLaunch) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle1 = AnalyticsBundles.newBundle(firebaseAnalytics, "getInstance(...)")
            try {
                Log.d("Analytics09", "htu_F")
                firebaseAnalytics.logEvent("htu_F", bundle1)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.d("Analytics09", Unit.toString())
                e.printStackTrace()
            }
            // Set only in this branch, and nothing shown here sets it back to false.
            firstLaunch = true
        } else {
            val firebaseAnalytics2 = FirebaseAnalytics.getInstance(activity)
            val bundle2 = AnalyticsBundles.newBundle(firebaseAnalytics2, "getInstance(...)")
            try {
                Log.d("Analytics09", "htu_second")
                firebaseAnalytics2.logEvent("htu_second", bundle2)
            } catch (e2: Exception) {
                e2.printStackTrace()
                Log.d("Analytics09", Unit.toString())
                e2.printStackTrace()
            }
        }
        val appPreferences = AppPreferences.instance
        val prefs = appPreferences.prefs
        val adChoice = prefs.getInt("useToHowChoiceAd", 0)
        // Every ad setting comes from preferences keyed "useToHow…". A missing key falls back to
        // 0, "" or false.
        AdLauncher.showAd(
            this.activity, "HowToUse",
            adChoice,
            binding?.nativeLayoutBottom?.adsLayout!!,
            binding!!.nativeLayoutBottom.nativeAdLargeContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingLarge as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.nativeAdContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.nativeAdLoadingBottom as AdLayoutBinding).root,
            binding!!.nativeLayoutBottom.bannerContainer as FrameLayout,
            (binding!!.nativeLayoutBottom.adLoadingTop as AdLayoutBinding).root,
            prefs.getString("useToHowBannerAd", "").toString(),
            prefs.getString("useToHowNativeAd", "").toString(),
            prefs.getInt("useToHowNatCTAHeight", 0),
            prefs.getInt("useToHowNatCTASize", 0),
            prefs.getBoolean("useToHowAdClickAble", false),
            prefs.getString("useToHowNatTxtColor", "").toString(),
            prefs.getString("useToHowNatBtnColor", "").toString(),
            prefs.getBoolean("useToHowShowAdLoading", false),
            prefs.getInt("useToHowAdRefresh", 0)
        )
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed. It
        // acts only on true, so the false that handleAction writes first is ignored.
        viewModel.adClosed.observe(viewLifecycleOwner) { closed ->
            if (closed == true) {
                handleAction(selectedType)
            }
        }

        // The toolbar back button follows the same path as the system back press registered below.
        binding?.toolbar?.back?.setOnClickListener { onAdClosed("backPress") }
        // Both links use the click_here string as the text to find. If that text does not appear
        // in a view, the view stays unchanged.
        linkifySpan(binding?.stepD1, activity.getString(R.string.click_here))
        linkifySpan(binding?.stepRecD1, activity.getString(R.string.click_here))
        // The callback is enabled and bound to the view's lifecycle. It takes over the system back
        // press, so navigation happens through popBackStack in handleAction instead of the default
        // back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onAdClosed("backPress")
                }
            })
    }


}
