/*
 * Checks the three premium screens under Robolectric. Products are supplied to the billing client
 * with addProductForTest, so each test decides which prices the screens can show. Subscribe is
 * expected to leave the user unpaid and the screen in place. Close is expected to route according
 * to where the screen was opened from: the splash or the dashboard. Preferences, ad state and
 * BillingConnection fields are reset before each test, and products are cleared after it, because
 * all of them are static and outlive one test's application.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import adstate.AdState
import billing.BillingConnection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import java.time.Duration

/** The three premium screens: prices, Subscribe, the trial switch, close from the splash and from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Both fields are set only by start(), so every test must call start() before any helper that
     * reads them.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun freshState() {
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        MyApp.appManager = AppPreferences.instance
        AdState.interstitialAd = null
        AdState.isAdShowing = false
        // Cleared so that a client or product cached by an earlier test cannot stand in for the
        // products this test adds.
        BillingConnection.client = null
        BillingConnection.weeklyProduct = null
        BillingConnection.trialProduct = null
    }

    @After
    fun noProducts() = BillingClient.resetForTest()

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Names the destination by its resource entry name, such as "premiumFragment".
     */
    private fun current() = activity.resources.getResourceEntryName(nav.currentDestination!!.id)

    /**
     * Looks the fragment up again on every call, because each navigation replaces the primary
     * fragment and its view.
     */
    private fun screen(): View = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * A weekly subscription with one offer of two phases: $0.99 for one week (P1W), then $4.99
     * weekly. Each price is given as text and in millionths, so 990_000 stands for 0.99.
     */
    private fun weekly() = ProductDetails(
        "weekly.ss.three", BillingClient.ProductType.SUBS, listOf(
            ProductDetails.SubscriptionOfferDetails(
                "offer-token", listOf(
                    ProductDetails.PricingPhase("$0.99", 990_000, "P1W", 1),
                    ProductDetails.PricingPhase("$4.99", 4_990_000, "P1W", 0)
                )
            )
        )
    )

    /**
     * A three-day phase at price 0 (P3D), followed by $4.99 each week.
     */
    private fun trial() = ProductDetails(
        "weekly.trial.ss.three", BillingClient.ProductType.SUBS, listOf(
            ProductDetails.SubscriptionOfferDetails(
                "trial-token", listOf(
                    ProductDetails.PricingPhase("Free", 0, "P3D", 1),
                    ProductDetails.PricingPhase("$4.99", 4_990_000, "P1W", 0)
                )
            )
        )
    )

    private fun text(id: Int) = screen().requireViewById<TextView>(id).text.toString()

    private fun shown(id: Int) = screen().requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun pricesComeFromTheStoreAndSubscribeLeavesTheUserUnpaid() {
        BillingClient.addProductForTest(weekly())
        start()
        nav.navigate(R.id.action_splashFragment_to_premiumFragment, bundleOf("FROM_SPLASH" to true))
        idle(100)
        // The bottom text shows the second phase's price, $4.99, and the weekly text shows the
        // first phase's price, $0.99.
        assertEquals("$4.99", screen().requireViewById<TextView>(R.id.bottomText).text.toString())
        assertEquals("$0.99", screen().requireViewById<TextView>(R.id.weeklyText).text.toString())
        assertTrue(text(R.id.textCenter).startsWith("After 1 week auto-renews at $4.99 "))
        screen().requireViewById<View>(R.id.confirmButton).performClick()
        idle()
        // Tapping Subscribe neither sets appPurchased nor leaves the screen.
        assertFalse(AppPreferences.instance.appPurchased)
        assertEquals("premiumFragment", current())
    }

    @Test
    fun closeFromTheSplashGoesOnByTheFirstLaunchTable() {
        start()
        // With these two settings, closing a premium screen opened from the splash must land on
        // onboarding.
        AppPreferences.instance.setPremFirstSplashVar(3)
        AppPreferences.instance.setFirstTimeOnBoard(true)
        nav.navigate(R.id.action_splashFragment_to_premiumFragment, bundleOf("FROM_SPLASH" to true))
        idle()
        screen().requireViewById<View>(R.id.premium_close_btn).performClick()
        idle()
        assertEquals("onBoardFragment", current())
    }

    @Test
    fun closeFromTheDashboardHandsThePendingActionBack() {
        start()
        nav.navigate(R.id.action_splashFragment_to_dashboardFragment)
        idle()
        // The ACTION argument names the dashboard entry the user was heading for before premium
        // opened.
        nav.navigate(R.id.action_dashboardFragment_to_premiumFragment, bundleOf("ACTION" to "howToUse"))
        idle()
        screen().requireViewById<View>(R.id.premium_close_btn).performClick()
        idle()
        assertEquals("dashboardFragment", current())
        // The dashboard takes the entry back and opens it after its interstitial step.
        idle(2000)
        // "howToUse" has been carried through the premium screen and back, and has opened its
        // screen.
        assertEquals("howToUseFragment", current())
    }

    @Test
    fun splashOpensScreenTwoByTypeWhereTheTrialSwitchSwapsThePlanAndCloseGoesOn() {
        BillingClient.addProductForTest(weekly())
        BillingClient.addProductForTest(trial())
        AppPreferences.instance.setPremFirstSplashVar(1)
        AppPreferences.instance.setFirstTimePremium(true)
        // Screen type 3, together with the premium flag and splash step 1, makes the splash open
        // premium screen two by itself.
        AppPreferences.instance.setSplashPremiumType(3)
        start()
        // Sixty 100 ms steps give the splash six seconds of clock time to reach its next screen.
        repeat(60) { idle(100) }
        assertEquals("premiumTwoFragment", current())
        // Built from the trial product: "3 days" from P3D, and $4.99 from its second phase.
        assertEquals("Try 3 days for free, then $4.99 per week.", text(R.id.topDetailPrice))
        assertEquals("$4.99 / week", text(R.id.trialSubs))
        assertTrue(shown(R.id.trialLayout))
        assertFalse(shown(R.id.monthlyLayout))

        // Turning the switch off swaps the trial plan for the weekly one. The weekly row then
        // shows the first phase's price of the weekly product.
        screen().requireViewById<View>(R.id.switchCompat).performClick()
        idle(100)
        assertFalse(shown(R.id.trialLayout))
        assertTrue(shown(R.id.monthlyLayout))
        assertEquals("$0.99 / week", text(R.id.weeklyubs))
        screen().requireViewById<View>(R.id.confirmButton).performClick()
        idle()
        assertFalse(AppPreferences.instance.appPurchased)
        assertEquals("premiumTwoFragment", current())

        // The close button shows after 3 s; from the splash, close goes on after its interstitial step.
        idle(3000)
        assertTrue(shown(R.id.premium_close_btn))
        screen().requireViewById<View>(R.id.premium_close_btn).performClick()
        // Four seconds let the close's interstitial step run its course with no ad held.
        idle(4000)
        assertEquals("dashboardFragment", current())
    }

    @Test
    fun screenThreeSellsTheTrialAndItsCloseHandsTheEntryBackToTheDashboard() {
        BillingClient.addProductForTest(trial())
        start()
        nav.navigate(R.id.action_splashFragment_to_dashboardFragment)
        idle()
        nav.navigate(R.id.action_dashboardFragment_to_premiumThreeFragment, bundleOf("ACTION" to "howToUse"))
        idle(100)
        assertEquals("Try 3 days for free, then $4.99 per week.", text(R.id.topDetailPrice))
        screen().requireViewById<View>(R.id.confirmButton).performClick()
        idle()
        assertFalse(AppPreferences.instance.appPurchased)
        assertEquals("premiumThreeFragment", current())

        idle(3000)
        // Screen three's close button sits on the left and has its own id. It also appears only
        // after 3 s.
        assertTrue(shown(R.id.premium_close_btn_left))
        screen().requireViewById<View>(R.id.premium_close_btn_left).performClick()
        idle()
        assertEquals("dashboardFragment", current())
        idle(2000)
        assertEquals("howToUseFragment", current())
    }

    @Test
    fun splashOpensScreenThreeByTypeAndItsCloseGoesOnToOnboarding() {
        AppPreferences.instance.setPremFirstSplashVar(1)
        AppPreferences.instance.setFirstTimePremium(true)
        // Type 4 makes the splash open premium screen three instead of screen two.
        AppPreferences.instance.setSplashPremiumType(4)
        AppPreferences.instance.setFirstTimeOnBoard(true)
        start()
        repeat(60) { idle(100) }
        assertEquals("premiumThreeFragment", current())
        idle(3000)
        screen().requireViewById<View>(R.id.premium_close_btn_left).performClick()
        idle(4000)
        assertEquals("onBoardFragment", current())
    }
}
