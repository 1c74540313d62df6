/*
 * Saves the fragment's history, with repeated ids removed, under the current dbIndex. After a
 * fixed pause it resumes the fragment with TransferFinished.
 */
package app.transfer

import androidx.lifecycle.viewModelScope
import filemodel.FileEntry
import app.dialog.saveHistory
import preferences.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashSet

class DedupeAndRetryCoroutine(
    private val transporter: TransferSendingFragment
) {
    suspend fun run() {
        val seen = HashSet<String>()
        val history = ArrayList<FileEntry>()

        // keep only the first entry for each id
        for (file in transporter.history) {
            if (seen.add(file.id)) {
                history.add(file)
            }
        }

        val viewModel = TransferSendingFragment.getTransferState(transporter)
        val autoCode = AppPreferences.instance.dbIndex

        // The save runs in the view model's own scope, so it is not awaited here and is not
        // cancelled if this coroutine is.
        viewModel.viewModelScope.launch {
            viewModel.saveHistory(autoCode, history)
        }

        // Together the two delays hold the finish for 3700 ms whether or not the save has
        // completed.
        delay(3000L)

        delay(700L)

        transporter.tryResume(TransferFinished.instance)
    }

}
