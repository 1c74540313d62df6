/*
 * Reacts to taps on the premium-three screen, with the constructor's mode choosing what a given
 * listener does: open a fixed web link, close the screen, or start a purchase. Closing takes one
 * of two routes. When the screen was opened from the splash, remote settings in AppPreferences
 * choose the next destination or an interstitial ad, and every branch on that route returns at
 * once. Otherwise the listener logs an analytics event, hands any pending action back through
 * AppRouter, and pops this screen only while it is still the current navigation destination.
 */
package app.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdUnits
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumThreeFragment
import billing.Subscriptions
import navigation.AppRouter
import navigation.NavigationHelper
import navigation.NavControllerHelper
import preferences.AppPreferences
import helpers.logEvent
import helpers.logScreen

/**
 * Handles the clicks on the premium-three screen. Mode 0 opens the fixed link, mode 1 closes the
 * screen, and any other value passes premiumBilling to Subscriptions.launchPurchase.
 */
class PremiumThreeClickListener(
    private val fragment: PremiumThreeFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/home")
                )
                // The intent is started from the fragment's activity. If no installed app can
                // handle ACTION_VIEW, startActivity throws ActivityNotFoundException, which is
                // only printed, so the tap has no visible effect.
                try {
                    fragment.mActivity.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                // Every branch inside this block ends in return, so the analytics, result and
                // pop-back code further down runs only when the screen was not opened from the
                // splash.
                if (fragment.fromSplash) {
                    logEvent(fragment.mActivity, "premium_Splash_Close_three")
                    logScreen(fragment.mActivity, "premiumSplashCloseThree")
                    val context = fragment.mActivity
                    // The fragment's view model is stored in AppRouter.premiumViewModel as a side
                    // effect, and the local reference is then used only for its adClosed stream.
                    val appRouter = fragment.viewModel.also { AppRouter.premiumViewModel = it }
                    // AppPreferences is a shared instance that is created from the activity
                    // context the first time it is needed, so later reads here and elsewhere see
                    // the same object.
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences(context)
                    }
                    val appPreferences = AppPreferences.instance
                    // The observer is tied to the view's lifecycle owner and attached before any
                    // branch runs, including the branch that shows an interstitial ad, after which
                    // this listener does no navigation of its own. Its last argument, 0, is what
                    // this listener passes; the premium-two listener passes 2.
                    val observer = PremiumObserver(appPreferences, fragment, 0)
                    appRouter.adClosed.observe(fragment.viewLifecycleOwner, observer)
                    // First launch uses its own remote setting for the screen after the splash
                    if (appPreferences != null && appPreferences.isFirstTime) {
                        // premFirstSplashVar picks the route on first launch. 1 shows an
                        // interstitial ad. 2 tries localization, then onboarding, then the
                        // dashboard. 3 tries onboarding, then the dashboard. Any other value goes
                        // straight to the dashboard. For example, 2 with firstTimeLanguage false
                        // and firstTimeOnBoard true opens onboarding.
                        when (appPreferences.premFirstSplashVar) {
                            1 -> {
                                NavControllerHelper.showInterstitialAd(context, AppRouter.appSettings, "", AdUnits.appOpenFlagSetter)
                                return
                            }
                            2 -> {
                                if (appPreferences.firstTimeLanguage) {
                                    // Only the localization action receives the FROM_SPLASH flag;
                                    // the onboarding and dashboard actions get no arguments.
                                    NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_localizationFragment, bundleOf("FROM_SPLASH" to true))
                                    return
                                } else if (appPreferences.firstTimeOnBoard) {
                                    NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_onBoardFragment)
                                    return
                                } else {
                                    NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_dashboardFragment)
                                    return
                                }
                            }
                            3 -> {
                                if (appPreferences.firstTimeOnBoard) {
                                    NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_onBoardFragment)
                                    return
                                } else {
                                    NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_dashboardFragment)
                                    return
                                }
                            }
                            else -> {
                                NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_dashboardFragment)
                                return
                            }
                        }
                    }
                    // Reached when this is not the first launch or when AppPreferences is still
                    // null. A null instance makes premAllSplashVar null, which falls to the else
                    // branch, so the !! in branches 2 and 3 only runs on a non-null instance.
                    val premAllSplashVar = appPreferences?.premAllSplashVar
                    // Uses the same mapping as the first-launch block but reads the allTime flags.
                    // For example, 3 with allTimeOnBoard false goes to the dashboard.
                    when (premAllSplashVar) {
                        1 -> {
                            NavControllerHelper.showInterstitialAd(context, AppRouter.appSettings, "", AdUnits.appOpenFlagSetter)
                            return
                        }
                        2 -> {
                            if (appPreferences!!.allTimeLanguage) {
                                NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_localizationFragment, bundleOf("FROM_SPLASH" to true))
                                return
                            } else if (appPreferences.allTimeOnBoard) {
                                NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_onBoardFragment)
                                return
                            } else {
                                NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_dashboardFragment)
                                return
                            }
                        }
                        3 -> {
                            if (appPreferences!!.allTimeOnBoard) {
                                NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_onBoardFragment)
                                return
                            } else {
                                NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_dashboardFragment)
                                return
                            }
                        }
                        else -> {
                            NavigationHelper.navigate(fragment, R.id.premiumThreeFragment, R.id.action_premiumThreeFragment_to_dashboardFragment)
                            return
                        }
                    }
                }
                // On a close that did not come from the splash, the event is logged through
                // FirebaseAnalytics with an empty bundle. Any exception is logged and swallowed,
                // so the close still goes ahead.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.mActivity)
                val bundle = Bundle()
                try {
                    Log.d("Analytics09", "premium_Db_Close_three")
                    firebaseAnalytics.logEvent("premium_Db_Close_three", bundle)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    Log.e("Analytics09", e2.message, e2)
                }
                // An empty action means there is nothing to report back. Otherwise the action is
                // sent under PREMIUM_BACK_KEY before the screen is popped.
                if (fragment.action != "") {
                    val action = fragment.action
                    AppRouter.sendResult(bundleOf(Pair("PREMIUM_BACK_KEY", action)), fragment)
                }
                try {
                    // These guards skip the pop when the fragment is detached or hidden, or when
                    // the controller has already moved off premiumThreeFragment, for example after
                    // a second quick tap. That way a repeated tap does not pop some other screen.
                    if (!fragment.isAdded || !fragment.isVisible) {
                        return
                    }
                    val navController = NavHostFragment.findNavController(fragment)
                    val currentDestination = navController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.premiumThreeFragment) {
                        return
                    }
                    val view = fragment.view
                    if (view != null) {
                        // The pop goes through the controller found from the view; with a null
                        // view nothing is popped. Any exception in this block is printed and the
                        // tap ends.
                        NavControllerHelper.findNavController(view).popBackStack()
                        return
                    }
                    return
                } catch (e3: Exception) {
                    e3.printStackTrace()
                    return
                }
            }
            else -> {
                // Until a billing product has been loaded, premiumBilling is null and the tap does
                // nothing.
                if (fragment.premiumBilling != null) {
                    Subscriptions.launchPurchase(fragment.mActivity, fragment.premiumBilling!!)
                    return
                }
                return
            }
        }
    }
}
