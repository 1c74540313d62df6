/*
 * Covers the start flow after the splash under Robolectric. AppRouter is called directly to pick
 * the next screen from preference flags. The onboarding pager is stepped through its pages, and
 * the close is checked both with an interstitial held and with none. The language picker is also
 * checked when the splash opens it. Fresh singletons are set before each test, start() must run
 * before any helper that reads activity or nav, and the main looper is advanced by hand.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.fileops.OnBoardViewModel
import androidx.lifecycle.ViewModelProvider
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.InterstitialAdLoader
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.onboard.OnBoardFragment
import navigation.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import adstate.AdState
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import java.time.Duration

/** The start flow after the splash: router, onboarding pager, close interstitial. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /** The app's singletons outlive one test's application: each test starts from fresh ones. */
    @Before
    fun freshState() {
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        MyApp.appManager = AppPreferences.instance
        AdState.interstitialAd = null
        AdState.isAdShowing = false
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun prefs() = AppPreferences.instance

    private fun current() = activity.resources.getResourceEntryName(nav.currentDestination!!.id)

    /**
     * The cast fails unless onboarding is the current destination, so it is called only after
     * navigating there.
     */
    private fun onBoard() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as OnBoardFragment

    /**
     * Finds the shown page's fragment by the tag "f" followed by the pager's current position. The
     * !! fails if that page has not been created yet.
     */
    private fun page(onBoard: OnBoardFragment, pager: ViewPager2): Fragment =
        onBoard.childFragmentManager.findFragmentByTag("f" + pager.currentItem)!!

    @Test
    fun routerOpensTheDashboardWhenNoStepIsSwitchedOn() {
        start()
        // Passes the splash fragment and the activity to the router directly. With no step
        // switched on, it must choose the dashboard.
        AppRouter.openNextScreen(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!, activity)
        idle()
        assertEquals("dashboardFragment", current())
    }

    @Test
    fun routerGoesToOnboardingWithoutTheLanguageStep() {
        start()
        // Only onboarding is switched on. With the language flag unset, the router skips the
        // picker.
        prefs().setFirstTimeOnBoard(true)
        AppRouter.openNextScreen(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!, activity)
        idle()
        assertEquals("onBoardFragment", current())
    }

    @Test
    fun onboardingNextWalksThePagesAndTheLastClosesOntoTheDashboard() {
        start()
        nav.navigate(R.id.action_splashFragment_to_onBoardFragment)
        idle()
        val onBoard = onBoard()
        val pager = onBoard.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        // The three pages use different buttons: btnNext on the first and last, and continueBtn on
        // the middle one.
        assertEquals(3, pager.adapter!!.itemCount)
        page(onBoard, pager).requireView().requireViewById<View>(R.id.btnNext).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        page(onBoard, pager).requireView().requireViewById<View>(R.id.continueBtn).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        page(onBoard, pager).requireView().requireViewById<View>(R.id.btnNext).performClick()
        // No interstitial is held: one wait for it, one retry, then the dashboard.
        idle(4000)
        assertEquals("dashboardFragment", current())
    }

    @Test
    fun skipShowsTheHeldInterstitialBehindTheLoadingCoverThenOpensTheDashboard() {
        start()
        // Loading the ad ahead of time means an interstitial is held when Skip is pressed.
        InterstitialAdLoader.loadInterstitialAd(activity, "interstitial-unit")
        nav.navigate(R.id.action_splashFragment_to_onBoardFragment)
        idle()
        val onBoard = onBoard()
        val pager = onBoard.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        page(onBoard, pager).requireView().requireViewById<View>(R.id.skipBtn).performClick()
        idle()
        // The ViewModel is taken from the activity's scope. Its booleanState is true while the
        // loading cover is up and false once it is gone.
        val viewModel = ViewModelProvider(activity).get(OnBoardViewModel::class.java)
        assertEquals(true, viewModel.booleanState.value)
        assertEquals("onBoardFragment", current())
        // After 1.5 s the cover has been taken down and the dashboard is showing.
        idle(1500)
        assertEquals(false, viewModel.booleanState.value)
        assertEquals("dashboardFragment", current())
    }

    @Test
    fun aPurchasedUserClosesOnboardingWithoutAnInterstitial() {
        start()
        // Written straight into the store. apply updates the in-memory values at once, so the
        // close below already reads the flag as set.
        prefs().prefs.edit().putBoolean("app_purchased", true).apply()
        InterstitialAdLoader.loadInterstitialAd(activity, "interstitial-unit")
        nav.navigate(R.id.action_splashFragment_to_onBoardFragment)
        idle()
        val onBoard = onBoard()
        // Calls the close handler directly rather than tapping a button, so the check covers only
        // the purchased path.
        onBoard.onCloseClicked()
        idle()
        assertTrue(current() == "dashboardFragment")
    }

    @Test
    fun theLanguageStepSavesThePickedRowOnApplyAndMovesOn() {
        prefs().setFirstTimeLanguage(true)
        prefs().setPremFirstSplashVar(2)
        start()
        // Ten seconds let the splash reach the language step that the two flags set above switch
        // on.
        idle(10000)
        assertEquals("localizationFragment", current())
        val language = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        // Picks the row at position 2, the third one. After Next, the stored language name must be
        // "de".
        language.requireViewById<RecyclerView>(R.id.recycle).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        language.requireViewById<View>(R.id.next).performClick()
        // No interstitial is held: one wait for it, one retry, then the next screen.
        idle(4000)
        assertEquals("de", prefs().getLanguageName())
        assertEquals("dashboardFragment", current())
    }
}
