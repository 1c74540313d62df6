/*
 * Drives the dashboard and the screens reachable from it in MainActivity under Robolectric,
 * checking where each button leads and what it starts outside the app. Each test builds a fresh
 * activity and moves from the splash screen to the dashboard. It then clicks views on whichever
 * fragment is on top, idling the main looper for two seconds after each step. Network state,
 * all-files access, storage figures and preferences are arranged through shadows or the preference
 * store before the screen that reads them opens. The getters at the top are re-read on every use,
 * so they always follow the current navigation state.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import adstate.AdState
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import spans.ClickSpan
import java.time.Duration

/** Dashboard and the screens it opens, walked from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SideScreensTest {
    /**
     * Set by openDashboard; the getters and helpers below read through it, so each test must open
     * the dashboard first.
     */
    private lateinit var activity: MainActivity
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val nav: NavController get() = host.navController
    /**
     * The fragment now shown, found as the primary navigation fragment of the host's child
     * manager.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    private val current get() = nav.currentDestination!!.id

    // Long enough for an interstitial to come up and close (NavControllerHelper.LOADING_DELAY).
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    /**
     * Values written here before the dashboard opens are what the screens read when they open.
     */
    private fun prefs() = AppPreferences.instance.prefs

    private fun openDashboard() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav.navigate(R.id.action_splashFragment_to_dashboardFragment)
        idle()
    }

    private fun open(entry: Int) {
        openDashboard()
        click(entry)
    }

    private fun click(id: Int) {
        // The id is looked up only in the current fragment's view, so views in dialogs are reached
        // through the dialog instead.
        screen.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun back() {
        // Goes through the back-pressed dispatcher, so the callbacks that fragments registered
        // handle it as they would a real back press.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Pops the next intent the activity started; each call consumes one, so a test checks it right
     * after the click that caused it.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    /**
     * With no arguments the active network gets capabilities with no transport, which the tests
     * below expect to read as no connection; TRANSPORT_WIFI makes it usable.
     */
    private fun network(vararg transports: Int) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun allFilesAccess(allowed: Boolean) {
        // Shared storage is registered first, so the all-files check has a volume whose access
        // mode is then set for this app's uid.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)!!).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Share actions are wrapped in a chooser; the intent to compare is the one carried in
     * EXTRA_INTENT.
     */
    private fun chosen(intent: Intent): Intent = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    // ---- dashboard

    @Test
    fun dashboardShowsFreeAndTotalStorage() {
        // With Robolectric's 4096-byte blocks, 2097152 total blocks make 8 GB and 524288 free
        // blocks make 2 GB, so 6 of 8 GB are used, which is 75 percent.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2097152, 524288, 524288)
        openDashboard()
        val view = screen.requireView()
        assertEquals("2 GB", view.findViewById<TextView>(R.id.freeSpace)!!.text.toString())
        assertEquals("8 GB", view.findViewById<TextView>(R.id.totalSpace)!!.text.toString())
        assertEquals(75, view.findViewById<ProgressBar>(R.id.progressBarPercent)!!.progress)
    }

    @Test
    fun dashboardEntriesOpenTheirScreens() {
        prefs().edit().putInt("headerPremiumType", 1).apply()
        openDashboard()
        val entries = linkedMapOf(
            R.id.phoneCloneBtn to R.id.transferModeFragment, R.id.fileTransferBtn to R.id.transferModeFragment,
            R.id.history to R.id.fragmentAllFilesHistory, R.id.htuBtn to R.id.howToUseFragment,
            R.id.sendInvite to R.id.inviteFragment, R.id.toolMenu to R.id.drawerFragment,
            R.id.toolPremium to R.id.premiumFragment, R.id.usedSpace1 to R.id.storageDetailFragment)
        val callFrom = mapOf(R.id.phoneCloneBtn to "Clone", R.id.fileTransferBtn to "Transfer")
        // Each entry is clicked from the dashboard and the stack is popped back to it, so every
        // click starts from the same screen.
        for ((entry, destination) in entries) {
            click(entry)
            // The assertion message is the button's resource name, so a failure says which entry
            // went wrong.
            assertEquals(app.resources.getResourceEntryName(entry), destination, current)
            // Only the two transfer buttons are checked for a callFrom argument; the other entries
            // are not.
            callFrom[entry]?.let { assertEquals(it, nav.currentBackStackEntry!!.arguments!!.getString("callFrom")) }
            nav.popBackStack(R.id.dashboardFragment, false)
            idle()
        }
    }

    @Test
    fun backOnDashboardAsksThenOpensTheExitScreen() {
        openDashboard()
        // Back on the dashboard does not leave; it shows a confirm dialog, and OK on it moves to
        // the exit screen.
        back()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.okButton)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(R.id.exitFragment, current)
    }

    @Test
    fun dashboardSubscribesToPushTopicOnceNotificationsAreAllowed() {
        // Cleared first, so the assertion below sees only what this dashboard did.
        AdState.isTopicSubscribed = false
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openDashboard()
        assertTrue(AdState.isTopicSubscribed)
    }

    @Test
    fun premiumGateHandsTheEntryBackWhenThePremiumScreenCloses() {
        // With both flags set, the dashboard sends the entry through the premium screen first.
        prefs().edit().putBoolean("isPremiumDashboard", true).putInt("headerPremiumType", 1).apply()
        open(R.id.htuBtn)
        assertEquals(R.id.premiumFragment, current)
        click(R.id.premium_close_btn)
        assertEquals(R.id.howToUseFragment, current)
        // After the premium screen closes, the entry's screen sits directly above the dashboard,
        // not above the premium screen.
        assertEquals(R.id.dashboardFragment, nav.previousBackStackEntry!!.destination.id)
    }

    // ---- settings

    @Test
    fun settingsPremiumNeedsANetwork() {
        prefs().edit().putInt("headerPremiumType", 1).apply()
        // Starts offline, so the premium item must show the no-connection toast and stay on
        // settings; Wi-Fi is added before the second try.
        network()
        open(R.id.toolMenu)
        click(R.id.premium)
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.drawerFragment, current)
        network(NetworkCapabilities.TRANSPORT_WIFI)
        click(R.id.premium)
        assertEquals(R.id.premiumFragment, current)
    }

    @Test
    fun settingsLanguageOpensThePickerWhichComesBack() {
        open(R.id.toolMenu)
        click(R.id.localizeAppBtn)
        assertEquals(R.id.localizationFragment, current)
        click(R.id.next)
        assertEquals(R.id.drawerFragment, current)
    }

    @Test
    fun ratingOfFourOrFiveOpensTheStorePage() {
        open(R.id.toolMenu)
        click(R.id.rateOurAppBtn)
        val dialog = ShadowDialog.getLatestDialog()
        // A star is picked before rateUs; with five stars the store page for this package is
        // started and the dialog closes.
        dialog.findViewById<View>(R.id.star5)!!.performClick()
        dialog.findViewById<View>(R.id.rateUs)!!.performClick()
        assertEquals("market://details?id=" + app.packageName, started().dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun ratingUnderFourStaysInTheApp() {
        open(R.id.toolMenu)
        click(R.id.rateOurAppBtn)
        val dialog = ShadowDialog.getLatestDialog()
        // Pressed before any star is picked: the dialog stays open, so a rating is needed first.
        dialog.findViewById<View>(R.id.rateUs)!!.performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.star3)!!.performClick()
        dialog.findViewById<View>(R.id.rateUs)!!.performClick()
        assertEquals("Thanks For Rating", ShadowToast.getTextOfLatestToast())
        // Three stars end in a thank-you toast, and nothing is started outside the app.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun settingsShareOffersTheStoreLink() {
        open(R.id.toolMenu)
        click(R.id.shareOurAppBtn)
        val share = chosen(started())
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun settingsOutsidePagesOpenInTheirApps() {
        open(R.id.toolMenu)
        // Each click is read with started() right after it, so the intents are checked in click
        // order.
        click(R.id.policyOurAppBtn)
        assertEquals("https://app-site.example/home", started().dataString)
        click(R.id.adsOurAppBtn)
        assertTrue(started().dataString!!.startsWith("https://play.google.com/store/apps/developer"))
        click(R.id.updateOurAppBtn)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, started().dataString)
        click(R.id.feedbackOurAppBtn)
        // Feedback uses a send-to intent with a mailto address, which only mail apps handle.
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun settingsBackReturnsToDashboard() {
        open(R.id.toolMenu)
        click(R.id.back)
        assertEquals(R.id.dashboardFragment, current)
    }

    // ---- exit screen

    private fun openExitScreen() {
        // Same path as the dashboard back test: back, then OK on the confirm dialog, ending on the
        // exit screen.
        openDashboard()
        back()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton)!!.performClick()
        idle()
    }

    @Test
    fun exitScreenKeepGoesBack() {
        openExitScreen()
        click(R.id.keepBtn)
        assertEquals(R.id.dashboardFragment, current)
    }

    @Test
    fun exitScreenExitEndsTheApp() {
        openExitScreen()
        val exits = mutableListOf<Int>()
        // System.exit is intercepted: checkExit records the status and throws so the test JVM
        // keeps running, while checkPermission allows everything else, including removing this
        // manager afterward.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(permission: java.security.Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit")
            }
        })
        try {
            // Called without click() so the exception from the exit call is caught here, with no
            // idling after it.
            screen.requireView().findViewById<View>(R.id.exitBtn)!!.performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit call, with status 0.
        assertEquals(listOf(0), exits)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitScreenSendOpensTheFilePicker() {
        allFilesAccess(true)
        openExitScreen()
        click(R.id.sendLayout)
        assertEquals(R.id.viewPagerFragment, current)
    }

    @Test
    fun exitScreenSendWithoutStorageAccessAsksForIt() {
        // Access denied: Send must ask for it, and Allow leads to the settings page while the exit
        // screen stays in place.
        allFilesAccess(false)
        openExitScreen()
        click(R.id.sendLayout)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.allowBtn)!!.performClick()
        idle()
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", started().action)
        assertEquals(R.id.exitFragment, current)
    }

    @Test
    fun exitScreenReceiveOpensTheQrScreen() {
        allFilesAccess(true)
        // Receive needs both storage access and a Wi-Fi network before it opens the QR screen; the
        // next test drops the network.
        network(NetworkCapabilities.TRANSPORT_WIFI)
        openExitScreen()
        click(R.id.receiveLayout)
        assertEquals(R.id.qrViewerFragment, current)
    }

    @Test
    fun exitScreenReceiveNeedsANetwork() {
        allFilesAccess(true)
        network()
        openExitScreen()
        click(R.id.receiveLayout)
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.exitFragment, current)
    }

    // ---- how to use and invite

    @Test
    fun howToUseLinkOpensTheInviteScreenAndBackReturns() {
        open(R.id.htuBtn)
        val step = screen.requireView().findViewById<TextView>(R.id.stepD1)!!
        val text = step.text as Spanned
        // The step text holds exactly one ClickSpan, and single() fails on none or several; its
        // onClick is called directly with the TextView.
        text.getSpans(0, text.length, ClickSpan::class.java).single().onClick(step)
        idle()
        assertEquals(R.id.inviteFragment, current)
        // Back returns one screen at a time: from invite to how-to-use, then to the dashboard.
        back()
        assertEquals(R.id.howToUseFragment, current)
        back()
        assertEquals(R.id.dashboardFragment, current)
    }

    @Test
    fun inviteShowsDeviceNameAndQrOfTheStoreLink() {
        open(R.id.sendInvite)
        val view = screen.requireView()
        // The sender name is the device maker and model joined by a space.
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", view.findViewById<TextView>(R.id.senderText)!!.text.toString())
        val bitmap = (view.findViewById<ImageView>(R.id.qrCodeView)!!.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The QR bitmap is read back into ARGB pixels and decoded with ZXing, so the check is on
        // the encoded text, not on the image.
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, qr.text)
    }

    @Test
    fun inviteSharesTheLinkAndSendsItThroughWhatsApp() {
        open(R.id.sendInvite)
        click(R.id.shareLink)
        val share = chosen(started())
        assertEquals("text/plain", share.type)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        click(R.id.whatsApp)
        // Only the prefix is checked; the shared text follows it in the query.
        assertTrue(started().dataString!!.startsWith("https://api.whatsapp.com/send?text="))
    }

    @Test
    fun inviteBluetoothHelpDialogCloses() {
        open(R.id.sendInvite)
        click(R.id.bluetooth)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.okay)!!.performClick()
        // okay dismisses the dialog at once, without idling; back then leaves the invite screen
        // for the dashboard.
        assertFalse(dialog.isShowing)
        back()
        assertEquals(R.id.dashboardFragment, current)
    }
}
