package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /** Runs the main looper while background (IO) work finishes, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** What the receive side of a transfer does: a row for today, then the received files saved into it. */
    private fun receive(viewModel: RecentViewModel, files: List<FileEntry>) {
        viewModel.refresh(RecentFilesModel(today, "", "[{\"filePath\":\"/storage/emulated/0/Download/testinsgsg.png\",\"title\":\"testinsgsg.png\",\"transferType\":\"receive\",\"type\":\"png\"}]"))
        waitFor { AppPreferences.instance.dbIndex > 0 }
        runBlocking { ListUpdateCoroutine(viewModel, AppPreferences.instance.dbIndex, files).run() }
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    private fun groups(activity: MainActivity) = activity.window.decorView.find<RecyclerView>(R.id.imageRv)

    private fun rows(activity: MainActivity): RecyclerView = groups(activity).getChildAt(0).find(R.id.recyclerView)

    private fun names(rows: RecyclerView) =
        (0 until rows.childCount).map { rows.getChildAt(it).find<TextView>(R.id.fileName).text.toString() }

    @Test
    fun receivedFilesShowUnderTheirDateAndDeleteRemovesOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = AppDatabase.instance!!.dao()
        receive(RecentViewModel(CacheStore(dao)), listOf(
            FileEntry("a.pdf", 2048L, "/sdcard/Download/a.pdf", "pdf", "receive"),
            FileEntry("b.mp3", 4096L, "/sdcard/Download/b.mp3", "mp3", "receive")))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.fragmentAllFilesHistory)
        waitFor { activity.findViewById<RecyclerView>(R.id.imageRv)?.childCount == 1 }
        val group = groups(activity).getChildAt(0)
        assertEquals(activity.getString(R.string.today), group.find<TextView>(R.id.fileDate).text.toString())
        assertEquals(listOf("a.pdf", "b.mp3"), names(rows(activity)))

        // Row menu -> Delete -> confirm.
        rows(activity).getChildAt(0).find<View>(R.id.menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        val delete = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == R.id.delete }
        list.performItemClick(null, delete, 0)
        ShadowDialog.getLatestDialog().window!!.decorView.find<TextView>(R.id.yesAction).performClick()
        waitFor { names(rows(activity)) == listOf("b.mp3") }

        val stored = runBlocking(Dispatchers.IO) { dao.getReceiveModel(AppPreferences.instance.dbIndex)!! }
        // The entry's path is gone from the stored list (removed entries are blanked).
        assertEquals(false, stored.contains("/sdcard/Download/a.pdf"))
        assertEquals(true, stored.contains("/sdcard/Download/b.mp3"))
    }
}
