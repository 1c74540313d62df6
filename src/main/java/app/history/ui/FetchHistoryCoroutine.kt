/*
 * Saves the given files and entry through the history view model on the IO dispatcher, waits half
 * a second, then runs ShowReceiveTab on main for the fragment.
 */
package app.history.ui

import app.dialog.saveEntries
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory
import filemodel.FileEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FetchHistoryCoroutine(
    private val fragment: FragmentAllFilesHistory,
    private val entry: FileEntry ,
    private val files: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            fragment.historyViewModel.saveEntries(files, entry, "all")
        }
        // The pause starts only after saveEntries returns, so ShowReceiveTab follows both the save
        // and the delay.
        delay(500L)
        withContext(Dispatchers.Main, ShowReceiveTab(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
