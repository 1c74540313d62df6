/*
 * Shows the transfer-complete screen and sends the user onward through an interstitial step.
 * onCreateView builds the DashBannerBinding by hand, and onViewCreated logs an analytics event,
 * sets the toolbar text and sends the button, the toolbar back icon and system back to
 * navigateWithAd with type "more" or "backPress". navigateWithAd hands the type to
 * NavControllerHelper.showInterstitial with this fragment as listener. onAdNotReady navigates at
 * once, while onAdClosed stores the type in pendingType and raises the shared adClosed flag, which
 * an observer watches. navigateAfterTransfer clears the flag and picks the destination.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfercomplete

import navigation.NavControllerHelper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.activity.OnBackPressedCallback
import app.binding.DashBannerBinding
import app.binding.ToolbarBinding
import app.fileops.OnBoardViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import navigation.NavigationHelper
import androidx.viewbinding.ViewBindings
import androidx.navigation.ActionOnlyNavDirections
import preferences.AppPreferences
import app.callbacks.ObserverDispatcher

class FragmentSuccess : Fragment(), InterstitialEventListener {
    private var binding: DashBannerBinding? = null
    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated, so the reads there and in
     * navigateWithAd find it assigned.
     */
    private lateinit var activity: Activity

    /**
     * Scoped to the host activity, so adClosed and booleanState are shared with other fragments of
     * that activity.
     */
    val viewModel: OnBoardViewModel by activityViewModels()


    @JvmField
    var pendingType: String = ""
    /**
     * Passed to showInterstitial, and forwards each loading flag into viewModel.booleanState;
     * viewModel is read only when the lambda runs, not when the fragment is constructed.
     */
    private val loadingCallback: (Boolean) -> Unit = { viewModel.booleanState.value = it }

    companion object {
        const val DEFAULT_INDEX = 0
        const val STATE = DEFAULT_INDEX
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_success, container, false)
        // Tracks which required child is being looked up, for the error message below
        var missingId = R.id.heading
        // Each required child is looked up in turn, and the first one not found stops the chain
        // with missingId still naming it; with no lottie view, for example, missingId stays
        // R.id.lottie and the error names that resource.
        val heading = ViewBindings.findChildViewById<View>(view, R.id.heading) as AppCompatTextView?
        if (heading != null) {
            missingId = R.id.lottie
            val lottie = ViewBindings.findChildViewById<View>(view, R.id.lottie) as LottieAnimationView?
            if (lottie != null) {
                missingId = R.id.toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.trans_banner
                    val banner = ViewBindings.findChildViewById<View>(view, R.id.trans_banner) as ConstraintLayout?
                    if (banner != null) {
                        missingId = R.id.transMore
                        val transMore = ViewBindings.findChildViewById<View>(view, R.id.transMore) as AppCompatButton?
                        if (transMore != null) {
                            val newBinding = DashBannerBinding(
                                view as ConstraintLayout,
                                heading,
                                lottie,
                                toolbar,
                                banner,
                                transMore
                            )
                            binding = newBinding
                            // This is the only return, so every other branch falls through to the
                            // throw.
                            return newBinding.getRoot()
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so later binding?. calls do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        // A logging failure is caught, so the rest of the view setup still runs.
        try {
            Log.d("Analytics09", "Transfer_SuccessFull")
            firebaseAnalytics.logEvent("Transfer_SuccessFull", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Analytics09", "logEvent failed", e)
        }
        (binding?.title as ToolbarBinding?)?.title?.text = activity.getString(R.string.transfering)
        ((binding?.title as ToolbarBinding?)?.back as ImageView?)?.setImageResource(R.drawable.toolber_back)

        (binding?.limitText as AppCompatButton?)?.setOnClickListener { navigateWithAd("more") }
        ((binding?.title as ToolbarBinding?)?.back as ImageView?)?.setOnClickListener { navigateWithAd("backPress") }

        // The observer and the back callback are bound to viewLifecycleOwner, so both are removed
        // when the view is destroyed. The interstitial step over, the pending move runs.
        viewModel.adClosed.observe(viewLifecycleOwner, ObserverDispatcher(this, 18))

        // System back takes the same interstitial path as the toolbar back icon, with type
        // "backPress".
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateWithAd("backPress")
                }
            }
        )
    }

    fun navigateAfterTransfer(type: String) {
        // The flag is cleared first, so the true value set by onAdClosed does not outlive this
        // move.
        viewModel.adClosed.value = false
        try {
            // "more" opens the view pager with position 0, and any other type, such as
            // "backPress", goes to the dashboard.
            if (type == "more") {
                val bundle = Bundle()
                bundle.putInt("position", 0)
                NavigationHelper.navigate(
                    this,
                    R.id.successFullFragment,
                    R.id.action_successFullFragment_to_viewPagerFragment,
                    bundle
                )
            } else {
                NavigationHelper.navigate(
                    this,
                    R.id.successFullFragment,
                    ActionOnlyNavDirections(R.id.action_successFullFragment_to_dashboardFragment)
                )
            }
        } catch (e: Exception) {
            // Any navigation exception is printed and swallowed, and the screen stays as it was.
            e.printStackTrace()
        }
    }

    /**
     * Does not navigate here; it stores the type and raises adClosed, which
     * navigateAfterTransfer later resets to false.
     */
    override fun onAdClosed(type: String) {
        pendingType = type
        viewModel.adClosed.value = true
    }

    override fun onAdNotReady(
        type: String
    ) {
        // With no interstitial to show, navigation happens right away with the same type.
        navigateAfterTransfer(type)
    }

    fun navigateWithAd(type: String) {
        // Passes the type with this fragment as listener, and the placement "Other" with the
        // time-based interval from AppPreferences; onAdClosed and onAdNotReady each get a type and
        // act on it.
        NavControllerHelper.showInterstitial(
            type,
            activity,
            loadingCallback,
            this,
            "Other",
            AppPreferences.instance.getTimeBaseInterstitial()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is cast and kept for analytics, string lookups and the interstitial
        // call.
        activity = context as Activity
    }
}
