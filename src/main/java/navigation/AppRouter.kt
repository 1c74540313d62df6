/*
 * Decides and performs the start flow's moves. openNextScreen leaves the splash, navigateNext
 * leaves the language screen and goBack leaves onboarding, each through NavigationHelper, so
 * nothing moves unless the named origin is still current. The flags come from one shared
 * AppPreferences, created from the activity on first use. appSettings reaches a waiting screen
 * only through premiumViewModel, so that field must be set before the interstitial step starts.
 */
package navigation

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.fileops.OnBoardViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialEventListener
import preferences.AppPreferences

/**
 * Where the start flow goes next. After the splash (and a premium screen opened from it) the
 * language step comes first when its flag is on, then onboarding, else the dashboard; the
 * first-launch flags apply on the first run, the all-time flags afterwards.
 */
object AppRouter {
    /** Request key of the result a premium screen hands back to the dashboard. */
    const val PREMIUM_BACK = "PREMIUM_BACK"
    /**
     * Bundle key for the value inside that result. sendResult posts whatever bundle the caller
     * built, so the caller fills it.
     */
    const val PREMIUM_BACK_KEY = "PREMIUM_BACK_KEY"

    /** The shared view model of the screen waiting for a close interstitial. */
    var premiumViewModel: OnBoardViewModel? = null

    /** Ends that screen's interstitial step: its adClosed observer then moves on. */
    val appSettings: InterstitialEventListener = object : InterstitialEventListener {
        override fun onAdClosed(type: String) {
            // Closed and not-ready end the same way, so the screen moves on whether or not an ad
            // showed. With no view model stored, nothing happens.
            premiumViewModel?.adClosed?.value = true
        }

        override fun onAdNotReady(type: String) {
            premiumViewModel?.adClosed?.value = true
        }
    }

    private fun preferences(activity: Activity): AppPreferences {
        // Creates the shared instance from this activity only when none exists yet; every later
        // call reuses it.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(activity)
        }
        return AppPreferences.instance
    }

    /** Splash → language (FROM_SPLASH), onboarding or dashboard. */
    @JvmStatic
    fun openNextScreen(splash: Fragment, activity: Activity) {
        val prefs = preferences(activity)
        // Example: on the first run with firstTimeLanguage false and firstTimeOnBoard true,
        // language is false and onBoard is true, so the splash goes to onboarding.
        val language = if (prefs.isFirstTime) prefs.firstTimeLanguage else prefs.allTimeLanguage
        val onBoard = if (prefs.isFirstTime) prefs.firstTimeOnBoard else prefs.allTimeOnBoard
        // Language is tested first, so when both flags are on, the language step wins and
        // onboarding follows later through navigateNext.
        when {
            language -> NavigationHelper.navigate(splash, R.id.splashFragment, R.id.action_splashFragment_to_localizationFragment,
                bundleOf("FROM_SPLASH" to true))
            onBoard -> NavigationHelper.navigate(splash, R.id.splashFragment, R.id.action_splashFragment_to_onBoardFragment)
            else -> NavigationHelper.navigate(splash, R.id.splashFragment, R.id.action_splashFragment_to_dashboardFragment)
        }
    }

    /** Language picked during the start flow → onboarding or dashboard. */
    /** ObserverDispatcher kinds 16 and 11 name openNextScreen and navigateNext so. */
    @JvmStatic
    fun routeFromSplash(splash: Fragment, activity: Activity) = openNextScreen(splash, activity)

    @JvmStatic
    fun routeFromLocalization(localization: Fragment, activity: Activity) = navigateNext(localization, activity)

    @JvmStatic
    fun navigateNext(localization: Fragment, activity: Activity) {
        val prefs = preferences(activity)
        val onBoard = if (prefs.isFirstTime) prefs.firstTimeOnBoard else prefs.allTimeOnBoard
        if (onBoard) {
            NavigationHelper.navigate(localization, R.id.localizationFragment, R.id.action_localizationFragment_to_onBoardFragment)
        } else {
            NavigationHelper.navigate(localization, R.id.localizationFragment, R.id.action_localizationFragment_to_dashboardFragment)
        }
    }

    /** Onboarding closed → dashboard. */
    @JvmStatic
    fun goBack(onBoard: Fragment, activity: Activity) {
        // The activity is not used; the move happens only while onboarding is the current
        // destination.
        NavigationHelper.navigate(onBoard, R.id.onBoardFragment, R.id.action_onBoardFragment_to_dashboardFragment)
    }

    /** Hands the premium screen's pending dashboard action back (read under PREMIUM_BACK_KEY). */
    @JvmStatic
    fun sendResult(result: Bundle, fragment: Fragment) {
        // The androidx fragment-result API holds the bundle until a listener for PREMIUM_BACK
        // takes it, and a newer result under the same key replaces an unread one.
        fragment.setFragmentResult(PREMIUM_BACK, result)
    }
}
