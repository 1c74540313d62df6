/*
 * Follows the same save, 500 ms pause and main-thread step as FetchHistoryCoroutine, but ends with
 * RefreshReceiveTab instead of ShowReceiveTab.
 */
package app.history.ui

import app.dialog.saveEntries
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import filemodel.FileEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FetchHistoryUiCoroutine(
    private val fragment: FragmentAllFilesHistory,
    private val entry: FileEntry,
    private val files: String
) {
    suspend fun run() {
        // saveEntries receives the files string, the entry and "all", and the caller suspends here
        // until it returns.
        withContext(Dispatchers.IO) {
            fragment.historyViewModel.saveEntries(files, entry, "all")
        }
        delay(500L)
        withContext(Dispatchers.Main, RefreshReceiveTab(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
