package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import adstate.CoroutineScopes
import billing.BillingConnection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import java.time.Duration

/** The first premium screen: prices, Subscribe, close from the splash and from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun freshState() {
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        MyApp.appManager = AppPreferences.instance
        CoroutineScopes.interstitialAd = null
        CoroutineScopes.isAdShowing = false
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

    private fun current() = activity.resources.getResourceEntryName(nav.currentDestination!!.id)

    private fun screen(): View = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView()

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

    @Test
    fun pricesComeFromTheStoreAndSubscribeLeavesTheUserUnpaid() {
        BillingClient.addProductForTest(weekly())
        start()
        nav.navigate(R.id.action_splashFragment_to_premiumFragment, bundleOf("FROM_SPLASH" to true))
        idle(100)
        assertEquals("$4.99", screen().requireViewById<TextView>(R.id.bottomText).text.toString())
        assertEquals("$0.99", screen().requireViewById<TextView>(R.id.weeklyText).text.toString())
        screen().requireViewById<View>(R.id.confirmButton).performClick()
        idle()
        assertFalse(AppPreferences.instance.appPurchased)
        assertEquals("premiumFragment", current())
    }

    @Test
    fun closeFromTheSplashGoesOnByTheFirstLaunchTable() {
        start()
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
        nav.navigate(R.id.action_dashboardFragment_to_premiumFragment, bundleOf("ACTION" to "howToUse"))
        idle()
        screen().requireViewById<View>(R.id.premium_close_btn).performClick()
        idle()
        assertEquals("dashboardFragment", current())
        // The dashboard takes the entry back and opens it after its interstitial step.
        idle(2000)
        assertEquals("howToUseFragment", current())
    }
}
