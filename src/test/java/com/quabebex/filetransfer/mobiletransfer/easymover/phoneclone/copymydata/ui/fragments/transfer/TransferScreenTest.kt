package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsData
import app.settings.SettingsRepository
import app.fileops.MediaViewModel
import app.net.NetSettings
import app.transfer.DownloadingFilesFragment
import app.transfer.FileTransferDialogState
import app.transfer.TransferSendingFragment
import app.util.ERROR_DIALOG_TAG
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room.AppDatabase
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator.FragmentQrViewer
import filemodel.DocumentsModel
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Duration
import java.util.Optional
import kotlin.random.Random
import app.dialog.CacheStore
import app.dialog.RecentViewModel
import com.google.gson.Gson
import filemodel.FileEntry
import filemodel.RecentFilesModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.AddressState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.AppPreferences

/** Two phones in one JVM on 127.0.0.1: paired through the receiver's QR code, then the picked files go across. */
@RunWith(RobolectricTestRunner::class)
class TransferScreenTest {
    /**
     * Both phones use this one address; setUp hands it to the network settings and to
     * MainActivity's address state.
     */
    private val loopback = InetAddress.getByName("127.0.0.1")
    private lateinit var sourceDir: File
    /**
     * Launched activities in start order, so after pair index 0 is the receiver and index 1 the
     * sender; tearDown destroys whatever is left here.
     */
    private val controllers = ArrayList<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        NetSettings.addressOverride = "127.0.0.1"
        // Every port comes from freePort, so each test gets ports that were unbound when it
        // started.
        NetSettings.explorePort = freePort()
        NetSettings.filePort = freePort()
        FragmentQrViewer.scanPort = freePort()
        MainActivity.addressState = AddressState(Optional.of(loopback), listOf(loopback))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        sourceDir = Files.createTempDirectory("picked").toFile()
    }

    @After
    fun tearDown() {
        // scene is static, so clearing it stops the camera stub from showing this test's QR code
        // to a later test.
        ProcessCameraProvider.scene = null
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        sourceDir.deleteRecursively()
        // Both are static instances; clearing them keeps the next test from reusing this test's
        // database and preferences.
        AppDatabase.instance = null
        AppPreferences.instance = null
    }

    @Test
    fun pickedFilesArriveWholeAndBothPhonesEndOnTheSuccessScreen() {
        // The middle file is 3 * 1024 * 1024 + 321 = 3,146,049 bytes, beside files of 10,000 and
        // 5,000 bytes.
        val picked = listOf(pick("notes.txt", 10_000), pick("movie.mp4", 3 * 1024 * 1024 + 321), pick("archive.zip", 5_000))
        val (receiver, sender) = pair(picked)

        // The nullable cast gives null until the fragment is added, which keeps waitFor polling.
        val sending = waitFor { sender.supportFragmentManager.findFragmentByTag("TransferSendingFragment") as TransferSendingFragment? }
        val receiving = waitFor { receiver.supportFragmentManager.findFragmentByTag("DownloadingFilesFragment") as DownloadingFilesFragment? }
        assertEquals(picked.map { it.name }, sending.items.map { it.name })
        // The dialog takes the screen its layout asks for, so every row is laid out.
        idle()
        val list = sending.requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        assertEquals(3, list.childCount)
        // The text file's row, bound again to the archive (no icon of its own), shows the placeholder.
        val textRow = list.findViewHolderForAdapterPosition(0)!!
        list.adapter!!.onBindViewHolder(textRow, 2)
        assertEquals(R.drawable.photo_place, shadowOf(textRow.itemView.findViewById<ImageView>(R.id.image)!!.drawable).createdFromResId)
        // waitFor stops only on a non-null value, so the check gives true or null; 60 seconds
        // means 1,200 rounds.
        waitFor(60) { if (destination(sender) == R.id.successFullFragment && destination(receiver) == R.id.successFullFragment) true else null }

        // Each file's row reached its full size in both dialogs.
        assertTrue(sending.items.all { it.process == it.size })
        assertTrue(receiving.fileList.all { (it as filemodel.TransferModel).process == it.size })
        val downloads = File((SettingsRepository.INSTANCE.store.state.value as SettingsData).downloadDir)
        // Compares each picked file byte for byte with the downloaded file of the same name.
        for (file in picked) assertArrayEquals(file.readBytes(), File(downloads, file.name).readBytes())
        // The transfer dialogs and the connecting dialog are gone, and no error was shown.
        for (phone in listOf(sender, receiver)) assertEquals(listOf<Any>(), phone.supportFragmentManager.fragments.filterIsInstance<DialogFragment>())

        // Both sides wrote the session into today's history row.
        val rows = runBlocking(Dispatchers.IO) { AppDatabase.instance!!.dao().getAll() }
        // single fails unless exactly one row mentions movie.mp4, so both sides must have written
        // into the same row.
        val row = rows.single { it.sendModel.contains("movie.mp4") }
        for (name in listOf("notes.txt", "movie.mp4")) {
            assertTrue(row.sendModel, row.sendModel.contains("\"title\":\"$name\""))
            assertTrue(row.receiveModel, row.receiveModel.contains(File(downloads, name).path))
        }
    }

    @Test
    fun aSenderThatGoesAwayMidTransferLeavesTheReceiverOnTheErrorDialog() {
        // 48 * 1024 * 1024 is 50,331,648 bytes; the test counts on this file still being in flight
        // when the sender is destroyed.
        val (receiver, _) = pair(listOf(pick("big.bin", 48 * 1024 * 1024)))
        val receiving = waitFor { receiver.supportFragmentManager.findFragmentByTag("DownloadingFilesFragment") as DownloadingFilesFragment? }
        // The file has started on the receiving side.
        waitFor { if ((receiving.state.state.value as FileTransferDialogState).transferFile.isPresent) true else null }

        // The sending phone closes the app.
        controllers.removeAt(1).pause().stop().destroy()

        val error = waitFor { receiver.supportFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) as androidx.fragment.app.DialogFragment? }
        // 60 more idles run 6 seconds of main-looper time, so the receiver can finish reacting to
        // the lost connection before the checks.
        repeat(60) { idle() }
        // The dialog says what went wrong.
        assertTrue(error.requireDialog().findViewById<android.widget.TextView>(R.id.message_tv)!!.text.isNotEmpty())
        assertEquals(R.id.transporterFragment, destination(receiver))
        assertTrue((receiving.state.state.value as FileTransferDialogState).finishedFiles.isEmpty())
    }

    @Test
    fun aSecondSessionOnTheSameDayIsSavedIntoTodaysRow() {
        // An earlier session today left its row, through the call the transfer uses to start one.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val earlier = FileEntry("earlier.txt", 5L, "/sdcard/earlier.txt", "txt", "send")
        RecentViewModel(CacheStore(AppDatabase.instance!!.dao())).refresh(RecentFilesModel(today, Gson().toJson(listOf(earlier)), "[]"))
        // The save is awaited through dbIndex turning positive; that value then names today's row.
        waitFor { if (AppPreferences.instance.dbIndex > 0) true else null }
        val todaysRow = AppPreferences.instance.dbIndex

        val (receiver, sender) = pair(listOf(pick("later.txt", 20_000)))
        waitFor(60) { if (destination(sender) == R.id.successFullFragment && destination(receiver) == R.id.successFullFragment) true else null }

        val rows = runBlocking(Dispatchers.IO) { AppDatabase.instance!!.dao().getAll() }
        // Exactly one row may hold later.txt, and it must be the row made earlier today rather
        // than a new one.
        assertEquals(listOf(todaysRow), rows.filter { it.sendModel.contains("later.txt") }.map { it.index })
        assertTrue(rows.single { it.index == todaysRow }.sendModel.contains("earlier.txt"))
    }

    /**
     * Random is seeded with the size, so the content is fixed per size, and two picks of equal
     * size hold the same bytes.
     */
    private fun pick(name: String, size: Int): File = File(sourceDir, name).apply { writeBytes(Random(size).nextBytes(size)) }

    /** The receiver shows its QR code, the sender picks [files] and scans it; both reach the transfer screen. */
    private fun pair(files: List<File>): Pair<MainActivity, MainActivity> {
        val receiver = launch(R.id.qrViewerFragment, null)
        // Polls until the receiver's QR image view holds a bitmap drawable, then takes its bitmap.
        val qrCode: Bitmap = waitFor { (receiver.findViewById<ImageView>(R.id.receiverQrCode)?.drawable as? BitmapDrawable)?.bitmap }
        val sender = launch(R.id.scannedFragment, bundleOf("isSend" to true))
        // The picked files go into the sender's MediaViewModel before the camera sees anything,
        // each with the type txt.
        MediaViewModel.addSelection(ViewModelProvider(sender)[MediaViewModel::class.java], files.map { DocumentsModel(it.name, it.path, "txt", true) })
        // Set last: from here on, the camera stub hands this bitmap to the scanner about ten times
        // a second.
        ProcessCameraProvider.scene = qrCode
        return receiver to sender
    }

    private fun launch(start: Int, args: Bundle?): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        val navController = host(controller.get()).navController
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        // Replacing the start destination opens the activity straight on the wanted screen, with
        // args as that screen's arguments.
        graph.startDestination = start
        navController.setGraph(graph, args)
        idle()
        return controller.get()
    }

    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun destination(activity: MainActivity) = host(activity).navController.currentDestination!!.id

    /**
     * Runs every main-looper task due in the next 100 ms of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until value() gives something, for at most [seconds] seconds. */
    private fun <T : Any> waitFor(seconds: Int = 20, value: () -> T?): T {
        // At 20 rounds a second, the default 20 seconds gives 400 rounds; each one idles the
        // looper, checks, then sleeps 50 ms of real time so background threads can move on.
        repeat(seconds * 20) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * Port 0 lets the system choose a free port; use closes the socket so the code under test can
     * bind that port.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }
}
