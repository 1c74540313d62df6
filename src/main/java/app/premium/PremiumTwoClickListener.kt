/*
 * Handles taps on the premium-two screen the same way the premium-three listener does, where the
 * mode selects closing, opening the fixed web link, or buying one of two products. The products
 * are read from the fragment's firstHelper and secondHelper, so a purchase tap before they are set
 * does nothing. Closing from the splash routes by remote settings in AppPreferences and returns in
 * every branch. Closing otherwise logs analytics, returns any pending action through AppRouter,
 * and pops this screen if it is still current.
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
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import billing.Subscriptions
import navigation.AppRouter
import navigation.NavigationHelper
import navigation.NavControllerHelper
import preferences.AppPreferences
import helpers.logEvent
import helpers.logScreen

/**
 * Handles the clicks on the premium-two screen. Mode 0 closes it. Modes 2 and 3 pass secondHelper
 * or firstHelper to Subscriptions.launchPurchase. Modes 1, 4 and any other value open the same link.
 */
class PremiumTwoClickListener(
    private val fragment: PremiumTwoFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // All branches inside this block return, so the code after it only handles closes
                // that did not start from the splash.
                if (fragment.fromSplash) {
                    logEvent(fragment.mActivity, "premium_Splash_Close_two")
                    logScreen(fragment.mActivity, "premiumSplashCloseTwo")
                    val context = fragment.mActivity
                    // Stores the fragment's view model in AppRouter.premiumViewModel, then uses it
                    // locally only to observe adClosed.
                    val appRouter = fragment.viewModel.also { AppRouter.premiumViewModel = it }
                    // The shared AppPreferences instance is created lazily from the activity
                    // context, so every reader gets the same object.
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences(context)
                    }
                    val appPreferences = AppPreferences.instance
                    // Passes 2 where the premium-three listener passes 0. The observer is bound to
                    // the view lifecycle and attached before any branch runs, including the ad
                    // branch, after which nothing here navigates.
                    val observer = PremiumObserver(appPreferences, fragment, 2)
                    appRouter.adClosed.observe(fragment.viewLifecycleOwner, observer)
                    // First launch uses its own remote setting for the screen after the splash
                    if (appPreferences != null && appPreferences.isFirstTime) {
                        // 1 shows an interstitial ad and returns without navigating. 2 checks
                        // firstTimeLanguage, then firstTimeOnBoard, then falls to the dashboard. 3
                        // checks only firstTimeOnBoard. Any other value, say 0, goes to the
                        // dashboard.
                        when (appPreferences.premFirstSplashVar) {
                            1 -> {
                                NavControllerHelper.showInterstitialAd(context, AppRouter.appSettings, "", AdUnits.appOpenFlagSetter)
                                return
                            }
                            2 -> {
                                if (appPreferences.firstTimeLanguage) {
                                    // FROM_SPLASH is sent only with the localization action.
                                    NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_localizationFragment, bundleOf("FROM_SPLASH" to true))
                                    return
                                } else if (appPreferences.firstTimeOnBoard) {
                                    NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_onBoardFragment)
                                    return
                                } else {
                                    NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_dashboardFragment)
                                    return
                                }
                            }
                            3 -> {
                                if (appPreferences.firstTimeOnBoard) {
                                    NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_onBoardFragment)
                                    return
                                } else {
                                    NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_dashboardFragment)
                                    return
                                }
                            }
                            else -> {
                                NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_dashboardFragment)
                                return
                            }
                        }
                    }
                    // A null AppPreferences gives a null premAllSplashVar, which lands in else, so
                    // the later !! only runs on a non-null instance. The allTime flags are read
                    // with the same mapping as on first launch.
                    val premAllSplashVar = appPreferences?.premAllSplashVar
                    when (premAllSplashVar) {
                        1 -> {
                            NavControllerHelper.showInterstitialAd(context, AppRouter.appSettings, "", AdUnits.appOpenFlagSetter)
                            return
                        }
                        2 -> {
                            if (appPreferences!!.allTimeLanguage) {
                                NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_localizationFragment, bundleOf("FROM_SPLASH" to true))
                                return
                            } else if (appPreferences.allTimeOnBoard) {
                                NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_onBoardFragment)
                                return
                            } else {
                                NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_dashboardFragment)
                                return
                            }
                        }
                        3 -> {
                            if (appPreferences!!.allTimeOnBoard) {
                                NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_onBoardFragment)
                                return
                            } else {
                                NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_dashboardFragment)
                                return
                            }
                        }
                        else -> {
                            NavigationHelper.navigate(fragment, R.id.premiumTwoFragment, R.id.action_premiumTwoFragment_to_dashboardFragment)
                            return
                        }
                    }
                }

                // Logs the close event with an empty bundle; a failure is logged and swallowed so
                // the close still proceeds.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.mActivity)
                val bundle = Bundle()
                try {
                    Log.d("Analytics09", "premium_Db_Close_two")
                    firebaseAnalytics.logEvent("premium_Db_Close_two", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("Analytics09", e.message, e)
                }

                // A non-empty action is handed back under PREMIUM_BACK_KEY before popping; an
                // empty one sends nothing.
                if (fragment.action != "") {
                    val action = fragment.action
                    AppRouter.sendResult(bundleOf(Pair("PREMIUM_BACK_KEY", action)), fragment)
                }

                try {
                    // Pops only while the fragment is added and visible and the controller still
                    // sits on premiumTwoFragment, so a second quick tap after navigation does not
                    // pop another screen.
                    if (!fragment.isAdded || !fragment.isVisible) {
                        return
                    }
                    val navController = NavHostFragment.findNavController(fragment)
                    val currentDestination = navController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.premiumTwoFragment) {
                        return
                    }
                    val view = fragment.view
                    if (view != null) {
                        // With a null view nothing is popped. Exceptions in this block are printed
                        // and end the tap.
                        NavControllerHelper.findNavController(view).popBackStack()
                        return
                    }
                    return
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    return
                }
            }
            1 -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/home")
                )
                // If no app can open the link, ActivityNotFoundException is printed and the tap
                // does nothing else.
                try {
                    fragment.mActivity.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                // secondHelper is set by mode 0 of PremiumTwoInitCallable; while it is null the
                // tap is ignored.
                if (fragment.secondHelper != null) {
                    Subscriptions.launchPurchase(fragment.mActivity, fragment.secondHelper!!)
                    return
                }
                return
            }
            3 -> {
                // firstHelper is set by the other mode of PremiumTwoInitCallable; while it is null
                // the tap is ignored.
                if (fragment.firstHelper != null) {
                    Subscriptions.launchPurchase(fragment.mActivity, fragment.firstHelper!!)
                    return
                }
                return
            }
            // Mode 4 and any unlisted mode repeat mode 1 exactly: the same link, with the same
            // handling when no app can open it.
            4 -> {
                val browserIntent2 = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/home")
                )
                try {
                    fragment.mActivity.startActivity(browserIntent2)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val browserIntent3 = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/home")
                )
                try {
                    fragment.mActivity.startActivity(browserIntent3)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
