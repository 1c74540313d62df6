/*
 * Runs the onboarding pager. onCreateView applies the saved language to the activity's resources,
 * inflates the layout and wraps it in a PermissionBinding. onViewCreated fills the ViewPager2 with
 * three fixed pages, plus up to two extra pages chosen from stored preferences. It also hands
 * page-change, skip and ad-closed events to callback objects that receive this fragment. The close
 * action either shows an interstitial or goes straight back. The activity reference must be set in
 * onAttach before any other method runs, and the binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import navigation.NavControllerHelper
import ui.listeners.BackPressCallback
import app.fileops.OnBoardViewModel
import navigation.AppRouter
import navigation.NavigationHelper
import app.onboard.ObserverCallback
import app.pager.PageChangeCallback
import app.pool.OnBoardPagerAdapter
import adstate.AdState
import helpers.logEvent
import helpers.logScreen
import preferences.AppPreferences
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import app.binding.PermissionBinding
import onboard.OnBoardFiveFragment
import onboard.OnBoardFourFragment
import onboard.OnBoardOneFragment
import onboard.OnBoardThreeFragment
import onboard.OnBoardTwoFragment
import util.AppUtils
import java.util.Locale

/**
 * Implements the interstitial listener, so the ad helper called in onCloseClicked can report back
 * through onAdNotReady and onAdClosed.
 */
class OnBoardFragment : Fragment(), InterstitialEventListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so later reads through safe calls see null
     * instead of a view from a destroyed hierarchy.
     */
    var binding: PermissionBinding? = null
    var pagerAdapter: OnBoardPagerAdapter? = null
    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    val viewModel: OnBoardViewModel by activityViewModels()

    var currentPage = 0
    /**
     * Filled in onViewCreated and required to be true before any extra ad pages are added to the
     * pager.
     */
    var hasSystemNav = false

    // Passed to the interstitial shown when onboarding is closed: the loading overlay flag
    val onAdDismissed: (Boolean) -> Unit = { loading -> viewModel.booleanState.value = loading }


    /**
     * Logs the close event and screen, then either skips the ad or asks the ad helper to show one
     * for the "apply" placement.
     */
    fun onCloseClicked() {
        logEvent(activity, "onBoarding_close")
        logScreen(activity, "onBoardClose")



            val preferences = AppPreferences.instance

            // Purchased users, and any time an interstitial is already showing, skip the ad and go back
            // directly through the not-ready path.
            if (preferences.appPurchased || AdState.isAdShowing) {
                onAdNotReady("apply")
            }else{
                NavControllerHelper.showInterstitialAd(activity, this, "apply", onAdDismissed)
            }

    }

    /**
     * Ignores the placement type and always navigates back, both when no ad is ready and when the
     * ad is skipped.
     */
    override fun onAdNotReady(type: String) {
        AppRouter.goBack(this, activity)
    }

    /**
     * postValue lets this be called off the main thread; the adClosed observer registered in
     * onViewCreated receives the value on the main thread.
     */
    override fun onAdClosed(type: String) {
        viewModel.adClosed.postValue(true)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The language must be applied before inflation so the layout's strings resolve in it. A
        // null languageName leaves the device locale in place. Locale.setDefault changes the
        // default for the whole process, not only this screen.
        val selectedLanguage = activity
        val languageCode = AppPreferences.instance.languageName
        if (languageCode != null) {
            val locale = Locale(languageCode)

            Locale.setDefault(locale)
            val config = Configuration(selectedLanguage.resources.configuration)
            config.setLocale(locale)
            val resources: Resources = selectedLanguage.resources
            val metrics: DisplayMetrics = resources.displayMetrics

            resources.updateConfiguration(config, metrics)
        }


        // Uses the fragment's own inflater, not the one passed in
        val inflate =
            layoutInflater
                .inflate(
                    R.layout.fragment_onboarding,
                    null as ViewGroup?,
                    false
                )


        // Records which lookup failed so the exception names the right view. For example, if
        // adLoading is found but viewPager is not, the message names viewPager.
        var missingId = R.id.adLoading
        val relativeLayout = inflate.findViewById<View?>(R.id.adLoading) as RelativeLayout?
        if (relativeLayout != null) {
            missingId = R.id.viewPager
            val viewPager = inflate.findViewById<View?>(R.id.viewPager) as ViewPager2?
            if (viewPager != null) {
                val bind =
                    PermissionBinding(
                        inflate as ConstraintLayout,
                        relativeLayout,
                        viewPager,
                        1
                    )

                binding = bind
                return bind.root
            }
        }
        // Reached only when one of the two required views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {

        // The binding is dropped before the view is torn down so nothing keeps the old views
        // alive.
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        logEvent(activity, "onBoarding")
        logScreen(activity, "onBoard")
        hasSystemNav = AppUtils.hasSystemNav(activity)

        val viewPager = binding?.secondView as ViewPager2?
        if (viewPager != null) {
            // Swiping is off unless the stored flag is true, so without that flag pages change
            // only through code.
            viewPager.isUserInputEnabled =
                AppPreferences.instance.prefs!!.getBoolean("onBoardSwipeControl", false)
        }

        // Observers tied to viewLifecycleOwner stop on onDestroyView and are registered again when
        // the view is recreated.
        viewModel.pageEvent.observe(viewLifecycleOwner, ObserverCallback(this, 0))

        AppUtils.setSysNav(
            AppPreferences.instance.prefs!!.getBoolean("showOnBoardSysNav", false), activity
        )
        viewModel.skipEvent.observe(viewLifecycleOwner, ObserverCallback(this, 1))


        // These three pages are always present. The list stays mutable so ad pages can be inserted
        // by index below.
        val defaultFragments = mutableListOf<Fragment>(
            OnBoardOneFragment(), OnBoardTwoFragment(), OnBoardThreeFragment()
        )


        val prefs = AppPreferences.instance.prefs
        val onBoardFourNativeAd = prefs!!.getString("onBoardFourNativeAd", "")
        val onBoardFiveNativeAd = prefs.getString("onBoardFiveNativeAd", "")

        // Worked cases: type 1 gives One, Four, Two, Three; type 2 gives One, Two, Four, Three;
        // type 3 inserts Four at 1 and then Five at 3, giving One, Four, Two, Five, Three. Any
        // other value, an empty ad string, or no system navigation leaves the three default pages.
        if (!onBoardFourNativeAd.isNullOrEmpty() && !onBoardFiveNativeAd.isNullOrEmpty() && hasSystemNav) {
            val onBoardFullNativeType = prefs.getInt("onBoardFullNativeType", 0)
            when (onBoardFullNativeType) {
                1 -> {
                    defaultFragments.add(1, OnBoardFourFragment())
                }

                2 -> {
                    defaultFragments.add(2, OnBoardFourFragment())
                }

                3 -> {
                    defaultFragments.add(1, OnBoardFourFragment())
                    defaultFragments.add(3, OnBoardFiveFragment())
                }
            }

        }


        // The child fragment manager and this fragment's lifecycle make the pages belong to this
        // fragment rather than the activity.
        val supportFragmentManager = childFragmentManager
        val lifecycle = lifecycle
        val adapter = OnBoardPagerAdapter(supportFragmentManager, lifecycle, defaultFragments)

        pagerAdapter = adapter
        val secondView = binding?.secondView as ViewPager2?
        secondView?.adapter = adapter
        (binding?.secondView as ViewPager2?)?.registerOnPageChangeCallback(
            PageChangeCallback(
                this,
                2
            )
        )

        viewModel.adClosed.observe(viewLifecycleOwner, ObserverCallback(this, 2))


        // Tied to the view lifecycle, so the back handler is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(1))
    }

    companion object {
        @JvmField
        var onBoardOneLogged = false
        @JvmField
        var onBoardTwoLogged = false
        @JvmField
        var onBoardThreeLogged = false
        @JvmField
        var onBoardFourLogged = false
        @JvmField
        var onBoardFiveLogged = false
    }
}
