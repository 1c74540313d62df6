/*
 * Drives the receiving phone's brand list under Robolectric, with the main looper advanced by
 * hand. The test resets the preference and ad singletons, then starts MainActivity and navigates
 * to the brand screen in "Transfer" mode. It taps one row and Save, then checks that only that row
 * is marked and that the flow moves on to direct Wi-Fi. Every click posts its work to the looper,
 * so each one is followed by an idle before its result is read.
 */
package app.filetransfer

import adstate.AdState
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.AppPreferences
import java.time.Duration

/** The receiving phone's brand list of the transfer flow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ReceiverDeviceTest {
    @Before
    fun freshState() {
        // The singletons outlive one test's application, so both preference handles are pointed at
        // one fresh store built on this test's application.
        AppPreferences.instance = AppPreferences(RuntimeEnvironment.getApplication())
        MyApp.appManager = AppPreferences.instance
        // With no interstitial held and none showing, Save takes the path with no ad, which the
        // four-second wait below depends on.
        AdState.interstitialAd = null
        AdState.isAdShowing = false
    }

    /**
     * With 0 ms this runs only the tasks already due. A longer wait also moves the clock forward,
     * so delayed posts within that span run in order.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aTappedBrandIsTheOnlyOneMarkedAndSaveGoesOnToDirectWifi() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.receiverDeviceFragment, bundleOf("mode" to "Transfer"))
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val rows = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        // The list holds seven brands, and the marking check below walks all seven positions.
        assertEquals(7, rows.adapter!!.itemCount)
        // Position 1 is the second brand. Its row must be bound, which the tall screen qualifier
        // on the class helps ensure.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Collects every position whose selectIcon is visible, so a second marked row would show
        // up as an extra entry rather than go unnoticed.
        val marked = (0 until 7).filter {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<View>(R.id.selectIcon).visibility == View.VISIBLE
        }
        assertEquals(listOf(1), marked)
        screen.requireViewById<View>(R.id.saveBtn).performClick()
        // No interstitial is held: one wait for it, one retry, then the next screen.
        idle(4000)
        // The destination is compared by its resource entry name, so the check reads as the
        // screen's name rather than a number.
        assertEquals("directWifiTransferFragment", activity.resources.getResourceEntryName(host.navController.currentDestination!!.id))
    }
}
