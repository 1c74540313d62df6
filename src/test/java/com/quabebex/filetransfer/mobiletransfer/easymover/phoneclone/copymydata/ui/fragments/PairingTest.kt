/*
 * Drives the pairing screens of MainActivity under Robolectric, starting each test directly on the
 * screen it exercises by swapping the navigation graph's start destination. setUp points the
 * network code at the loopback address with fresh free ports, so two activities in one process can
 * act as receiver and sender and reach each other. Permissions, all-files access and the camera
 * picture are set through shadows or static hooks before the click that needs them. Each launched
 * activity is kept so tearDown can take it down.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments

import android.Manifest
import android.app.AppOpsManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.net.NetSettings
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator.FragmentQrViewer
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.Optional
import network.AddressState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The pairing screens, walked through MainActivity on this machine's loopback address. */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    /**
     * Both phones resolve to this address, so the transfer screens' arguments can be compared
     * against it.
     */
    private val loopback = InetAddress.getByName("127.0.0.1")

    @Before
    fun setUp() {
        // Fresh ports for each test keep one test's listening sockets from colliding with the next
        // test's.
        NetSettings.addressOverride = "127.0.0.1"
        NetSettings.explorePort = freePort()
        NetSettings.filePort = freePort()
        FragmentQrViewer.scanPort = freePort()
        // A fixed address state with loopback as both the chosen address and the only one listed.
        MainActivity.addressState = AddressState(Optional.of(loopback), listOf(loopback))
    }

    /**
     * Every activity started by launch, so tearDown can end each one.
     */
    private val controllers = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        // Removes the picture the sender's camera was given in a scanning test.
        ProcessCameraProvider.scene = null
        // A scanner left open would read the next test's QR code; transporters left open keep their links.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Test
    fun receiverButtonOpensTheQrCodeScreen() {
        // Location and nearby Wi-Fi are granted up front, so the all-files access mode set below
        // decides where the click leads.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.NEARBY_WIFI_DEVICES)
        val activity = launch(R.id.transferModeFragment, bundleOf("callFrom" to "Transfer"))
        // All-files access granted.
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED
        )
        activity.findViewById<android.view.View>(R.id.receiver)!!.performClick()
        // The interstitial step comes first.
        repeat(20) { idle() }
        // Twenty 100 ms idles give two seconds of looper time for the interstitial step to finish
        // before the destination is read.
        assertEquals(R.id.qrViewerFragment, destination(activity))
    }

    @Test
    fun withoutStorageAccessTheRoleAsksForItAndStays() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.NEARBY_WIFI_DEVICES)
        val activity = launch(R.id.transferModeFragment, bundleOf("callFrom" to "Transfer"))
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ERRORED
        )
        activity.findViewById<android.view.View>(R.id.receiver)!!.performClick()
        // The interstitial step comes first.
        repeat(20) { idle() }
        // MODE_ERRORED above is what keeps the receiver role on the mode screen with the storage
        // prompt showing.
        assertEquals(R.id.transferModeFragment, destination(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.allowBtn))
    }

    @Test
    fun allowOnTheStoragePromptOpensAllFilesAccessForThisApp() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.NEARBY_WIFI_DEVICES)
        val activity = launch(R.id.transferModeFragment, bundleOf("callFrom" to "Transfer"))
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ERRORED
        )
        activity.findViewById<android.view.View>(R.id.sender)!!.performClick()
        repeat(20) { idle() }
        // Allow on the first prompt leads to a second dialog; the looper must run once before that
        // dialog is the latest one.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.allowBtn)!!.performClick()
        idle()
        // The explanation dialog comes next; its Allow opens the settings page.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.allow)!!.performClick()
        idle()
        // The settings page is started for a result, so it is read from the started-for-result
        // queue, not from nextStartedActivity.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, intent.action)
        // The data is the package scheme followed by this app's package name, so the settings page
        // opens on this app's entry.
        assertEquals("package:" + activity.packageName, intent.dataString)
    }

    @Test
    fun scanningTheReceiversCodeOpensTheTransferScreenOnBothPhones() {
        grant(Manifest.permission.CAMERA)
        // The receiver starts first so its QR code exists before the sender's scanner opens.
        val receiver = launch(R.id.qrViewerFragment, null)
        // The as? cast gives null while the view has no bitmap drawable yet, so waitFor keeps
        // looping until the code is drawn.
        val qrCode = waitFor { (receiver.findViewById<ImageView>(R.id.receiverQrCode)!!.drawable as? BitmapDrawable)?.bitmap }
        val sender = launch(R.id.scannedFragment, bundleOf("isSend" to true))
        // The sender's camera looks at the receiver's screen.
        ProcessCameraProvider.scene = qrCode
        // waitFor treats null as not done yet, so both activities must be on the transfer screen
        // at the same time.
        waitFor { if (destination(sender) == R.id.transporterFragment && destination(receiver) == R.id.transporterFragment) true else null }
        val senderArgs = currentFragment(sender).requireArguments()
        val receiverArgs = currentFragment(receiver).requireArguments()
        // The receiver serves and the sender connects, so the sender's arguments carry the remote
        // address and the receiver's its own address, both loopback.
        assertEquals(false, senderArgs.getBoolean(FragmentTransporter.IS_SERVER_EXTRA_KEY))
        assertEquals(true, receiverArgs.getBoolean(FragmentTransporter.IS_SERVER_EXTRA_KEY))
        assertEquals(loopback, FragmentTransporter.parseRemoteAddress(senderArgs))
        assertEquals(loopback, FragmentTransporter.parseAddress(receiverArgs))
    }

    @Test
    fun aCodeThatIsNotAReceiversKeepsTheScannerOpen() {
        grant(Manifest.permission.CAMERA)
        val sender = launch(R.id.scannedFragment, bundleOf("isSend" to true))
        // A QR code holding an ordinary web address rather than a receiver's code.
        ProcessCameraProvider.scene = qrqr("https://example.org")
        // About one second of real time, plus looper time, for the scanner to see the picture and
        // reject it.
        repeat(20) { idle(); Thread.sleep(50) }
        assertEquals(R.id.scannedFragment, destination(sender))
    }

    @Test
    fun nextOnTheInstructionsOpensTheScanner() {
        val activity = launch(R.id.goToScannerFragment, bundleOf("isSend" to true))
        activity.findViewById<android.view.View>(R.id.nextBtn)!!.performClick()
        repeat(20) { idle() }
        assertEquals(R.id.scannedFragment, destination(activity))
    }

    @Test
    fun backOnTheSuccessScreenGoesHome() {
        val activity = launch(R.id.successFullFragment, null)
        val toolbar = activity.findViewById<android.view.View>(R.id.toolbar)!!
        toolbar.findViewById<android.view.View>(R.id.back)!!.performClick()
        repeat(20) { idle() }
        assertEquals(R.id.dashboardFragment, destination(activity))
    }

    /**
     * Encodes text into a 300 by 300 QR bitmap with the app's qrcode encoder, to be put in front
     * of the sender's camera.
     */
    private fun qrqr(text: String): Bitmap = qrcode.QrCodeEncoder(text).apply { width = 300; height = 300 }.createBitmap()

    /**
     * Builds and resumes MainActivity, then replaces its navigation graph with one starting at
     * start, passing args to that first screen.
     */
    private fun launch(start: Int, args: Bundle?): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        val activity = controller.get()
        // All-files access is looked up for the shared storage, by the app's uid.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        // Maps the app's uid to its package, so uid-based AppOps lookups resolve to this app.
        shadowOf(activity.packageManager).setPackagesForUid(activity.applicationInfo.uid, activity.packageName)
        val navController = host(activity).navController
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        // The start destination must be set before setGraph, because setGraph navigates to it at
        // once.
        graph.startDestination = start
        navController.setGraph(graph, args)
        idle()
        return activity
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Throws if the controller has no current destination yet.
     */
    private fun destination(activity: MainActivity) = host(activity).navController.currentDestination!!.id

    /**
     * The primary navigation fragment of the host's child manager is the screen now on top.
     */
    private fun currentFragment(activity: MainActivity) = host(activity).childFragmentManager.primaryNavigationFragment!!

    private fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /**
     * Advances the main looper's clock by 100 ms, running everything due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until value() gives something, for at most ten seconds. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Each round runs 100 ms of looper time, then sleeps 50 ms of real time so background
        // threads can progress.
        repeat(200) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        // One last try after the final round; assertNotNull fails with timed out if the value is
        // still null.
        return assertNotNull("timed out", value()).let { value()!! }
    }

    /**
     * Port 0 makes the system pick a free port; the socket is closed at once so the code under
     * test can bind that port.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }
}
