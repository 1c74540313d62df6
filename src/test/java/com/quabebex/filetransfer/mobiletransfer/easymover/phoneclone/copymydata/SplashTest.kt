/*
 * Starts MainActivity from its splash and checks where the splash lands for several preference
 * settings. It also checks that remote config values end up in the preference store. The main
 * looper is stepped in 100 ms slices, so posts delayed along the splash's path run in order. The
 * preference store is cleared before each launch, and remote config values set by a test are wiped
 * after it, because both outlive one test's application.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import java.time.Duration

/**
 * Each test launches the activity afresh, so it starts from a new splash.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @After
    fun clearRemoteConfig() = FirebaseRemoteConfig.setValuesForTest(emptyMap())

    /**
     * Confirms the splash is where the app starts, then advances the clock by the given number of
     * seconds in 100 ms steps.
     */
    private fun startAndWait(seconds: Int): NavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination!!.id)
        repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return host
    }

    @Test
    fun freshInstallRunsTheSplashThenOpensTheDashboard() {
        // An empty store stands for a first launch with no step switched on, so the splash must
        // end on the dashboard.
        AppPreferences.instance.prefs.edit().clear().commit()
        val host = startAndWait(6)
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun languageFlagSendsTheFirstStartToTheLanguagePickerFromSplash() {
        val host = startAndWaitWith { it.setPremFirstSplashVar(2); it.setFirstTimeLanguage(true) }
        assertEquals(R.id.localizationFragment, host.navController.currentDestination!!.id)
        // FROM_SPLASH is set to true, so the language picker is told it was reached from the start
        // flow.
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getBoolean("FROM_SPLASH"))
    }

    @Test
    fun aPremiumStepWithNoPremiumScreenTypeGoesOnToTheDashboard() {
        // With the premium step on but no screen type saved, no premium screen is chosen, and the
        // splash goes straight to the dashboard.
        val host = startAndWaitWith { it.setPremFirstSplashVar(1); it.setFirstTimePremium(true) }
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun remoteConfigValuesReachThePreferences() {
        // Only the "ban" value of the first Splash entry is checked. It must end up under the
        // preference key splashBannerAd.
        FirebaseRemoteConfig.setValuesForTest(mapOf("ad_splash" to
            """{"Splash":[{"ban":"banner-unit","ad_loading":true}],"timebaseCounter":[{}],"appopenAll":[{}]}"""))
        startAndWait(1)
        assertEquals("banner-unit", AppPreferences.instance.prefs.getString("splashBannerAd", null))
    }

    private fun startAndWaitWith(setUp: (AppPreferences) -> Unit): NavHostFragment {
        // buildActivity does not run onCreate until setup(), so the store can be cleared and
        // filled here before the splash reads it.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The preferences singleton outlives one test's application: start from an empty store.
        AppPreferences.instance.prefs.edit().clear().commit()
        setUp(AppPreferences.instance)
        val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Sixty 100 ms steps give six seconds of clock time, the same as startAndWait(6).
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return host
    }
}
