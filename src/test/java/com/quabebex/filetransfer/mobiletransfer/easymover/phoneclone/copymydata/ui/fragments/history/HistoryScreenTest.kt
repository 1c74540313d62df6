/*
 * Exercises the transfer history screen against a real Room database under Robolectric. Each test
 * starts MainActivity and stores a receive record for today through RecentViewModel and
 * ListUpdateCoroutine, the way a transfer would. It then opens history from the dashboard and
 * waits until the single date group is shown. Rows are driven through their popup menus, found by
 * walking the popup's view tree for its list. Database work runs on other threads, so every check
 * polls the main looper until its condition holds, and the shared database and preferences are
 * dropped after each test.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CacheStore
import app.dialog.ListUpdateCoroutine
import app.dialog.RecentViewModel
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.MainActivity
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room.AppDatabase
import filemodel.FileEntry
import filemodel.RecentFilesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    /**
     * The date given to the saved row; the screen is expected to show that row under the today
     * label.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /** Runs the main looper while background (IO) work finishes, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of 100 ms of looper time and 20 ms of real sleep before failing.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** What the receive side of a transfer does: a row for today, then the received files saved into it. */
    private fun receive(viewModel: RecentViewModel, files: List<FileEntry>) {
        // The row starts with one JSON entry; the tests later find only the files passed in
        // listed, not this starting entry.
        viewModel.refresh(RecentFilesModel(today, "", "[{\"filePath\":\"/storage/emulated/0/Download/testinsgsg.png\",\"title\":\"testinsgsg.png\",\"transferType\":\"receive\",\"type\":\"png\"}]"))
        // The refresh writes off the main thread; a positive dbIndex in preferences shows the row
        // exists and gives the index the update targets.
        waitFor { AppPreferences.instance.dbIndex > 0 }
        // runBlocking waits for the update to finish, so the files are stored before the screen
        // opens.
        runBlocking { ListUpdateCoroutine(viewModel, AppPreferences.instance.dbIndex, files).run() }
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Depth-first search for the first ListView under view; it returns null when the tree has
     * none.
     */
    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    private fun groups(activity: MainActivity) = activity.window.decorView.find<RecyclerView>(R.id.imageRv)

    /**
     * Rows of the first date group, which is the only group in these tests.
     */
    private fun rows(activity: MainActivity): RecyclerView = groups(activity).getChildAt(0).find(R.id.recyclerView)

    private fun names(rows: RecyclerView) =
        (0 until rows.childCount).map { rows.getChildAt(it).find<TextView>(R.id.fileName).text.toString() }

    @After
    fun dropDatabase() {
        // MyApp builds the database and preferences only when none are held, so the next test gets
        // its own.
        AppDatabase.instance = null
        AppPreferences.instance = null
    }

    /** Starts the app, saves [files] as received today and opens the history screen from the dashboard. */
    private fun historyWith(files: List<FileEntry>): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The view model is built over the app's own DAO, so the screen reads what receive wrote.
        receive(RecentViewModel(CacheStore(AppDatabase.instance!!.dao())), files)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.dashboardFragment)
        // The history button exists only once the dashboard's view is created, so the test waits
        // for it before clicking.
        waitFor { activity.findViewById<View>(R.id.history) != null }
        activity.window.decorView.find<View>(R.id.history).performClick()
        // Ready once exactly one date group is bound.
        waitFor { activity.findViewById<RecyclerView>(R.id.imageRv)?.childCount == 1 }
        return activity
    }

    /** Opens row [row]'s menu and picks [itemId]. */
    private fun pick(activity: MainActivity, row: Int, itemId: Int) {
        rows(activity).getChildAt(row).find<View>(R.id.menu).performClick()
        // Lets the popup window appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        // Finds the position whose menu item has itemId; first throws if the menu lacks it.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, 0)
    }

    @Test
    fun receivedFilesShowUnderTheirDateAndDeleteRemovesOne() {
        val activity = historyWith(listOf(
            FileEntry("a.pdf", 2048L, "/sdcard/Download/a.pdf", "pdf", "receive"),
            FileEntry("b.mp3", 4096L, "/sdcard/Download/b.mp3", "mp3", "receive")))
        val dao = AppDatabase.instance!!.dao()
        val group = groups(activity).getChildAt(0)
        assertEquals(activity.getString(R.string.today), group.find<TextView>(R.id.fileDate).text.toString())
        assertEquals(listOf("a.pdf", "b.mp3"), names(rows(activity)))

        // Row menu -> Delete -> confirm.
        pick(activity, 0, R.id.delete)
        // yesAction confirms the delete; the list changes only after background work, hence the
        // wait.
        ShadowDialog.getLatestDialog().window!!.decorView.find<TextView>(R.id.yesAction).performClick()
        waitFor { names(rows(activity)) == listOf("b.mp3") }

        // Read on the IO dispatcher, off the main thread, once the delete has been saved.
        val stored = runBlocking(Dispatchers.IO) { dao.getReceiveModel(AppPreferences.instance.dbIndex)!! }
        // The entry's path is gone from the stored list (removed entries are blanked).
        assertEquals(false, stored.contains("/sdcard/Download/a.pdf"))
        assertEquals(true, stored.contains("/sdcard/Download/b.mp3"))
    }

    @Test
    fun openHandsTheFileToAViewerThroughTheFileProvider() {
        // The file lives in external storage so the open action can hand it out as a content URI.
        val file = File(Environment.getExternalStorageDirectory(), "Download/notes.txt")
        file.parentFile!!.mkdirs()
        file.writeText("notes")
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.View")
        // Registers a viewer that accepts text/plain content URIs, so the open action has an app
        // to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataType("text/plain") })
        }
        val activity = historyWith(listOf(FileEntry("notes.txt", 5L, file.path, "txt", "receive")))

        pick(activity, 0, R.id.open)

        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Open goes through a chooser; the wrapped intent is the one handed to the viewer.
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // A content URI rather than the file path, with the type matching the txt entry.
        assertEquals("content", view.data!!.scheme)
        assertEquals("text/plain", view.type)
    }
}
