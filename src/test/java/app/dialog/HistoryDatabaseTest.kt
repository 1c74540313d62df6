/*
 * Checks the transfer history store against a real Room database file, closing and reopening it to
 * prove rows persist. It also checks that a failed list update leaves the stored text alone.
 */
package app.dialog

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room.AppDatabase
import filemodel.FileEntry
import filemodel.RecentFilesModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryDatabaseTest {
    /**
     * The same file name is used each time, so a reopened database sees earlier rows; main-thread
     * queries keep the test synchronous.
     */
    private fun open(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "transfer_history")
            .fallbackToDestructiveMigration().allowMainThreadQueries().build()

    @Test
    fun rowIsStoredInTheDatabaseFileAndReadBack() {
        var db = open()
        val id = db.dao().insert(RecentFilesModel("2026-12-15", "[]", "[{\"name\":\"a.png\"}]")).toInt()
        // The update reports one changed row.
        assertEquals(1, db.dao().updateSendModel(id, "[{\"name\":\"b.mp4\"}]"))
        db.close()

        db = open()
        val store = CacheStore(db.dao())
        val rows = store.loadAllEntries()
        // The constructor takes the date, the send list and the receive list, so the update
        // replaced only the send list.
        assertEquals(listOf(RecentFilesModel("2026-12-15", "[{\"name\":\"b.mp4\"}]", "[{\"name\":\"a.png\"}]")), rows)
        assertEquals(id, rows[0].index)
        assertEquals("[{\"name\":\"a.png\"}]", store.loadCachedJson(id))
        // A row id that does not exist gives null.
        assertEquals(null, store.loadLatestJson(id + 1))
        db.close()
    }

    @Test
    fun deletingFromADateWhoseStoredListCannotBeReadKeepsThatList() {
        val db = open()
        // The receive value is a JSON object, not an array, so no entry list can be read from it.
        db.dao().insert(RecentFilesModel("2026-12-15", "[]", "{\"name\":\"a.png\"}"))
        val viewModel = RecentViewModel(CacheStore(db.dao()))
        // saveEntries suspends, so runBlocking waits for it before the check.
        runBlocking { viewModel.saveEntries("2026-12-15", FileEntry("a.png", 1L, "/sdcard/a.png", "png", "receive"), "all") }
        assertEquals("{\"name\":\"a.png\"}", CacheStore(db.dao()).loadAllEntries()[0].receiveModel)
        db.close()
    }
}
