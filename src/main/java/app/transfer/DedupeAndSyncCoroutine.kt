/*
 * Removes duplicate IDs from the fragment's selected files, keeping the first of each and their
 * order. It then starts a list update in the view model's scope and waits 3.7 s before resuming
 * the fragment with `TransferFinished`.
 */
package app.transfer

import androidx.lifecycle.viewModelScope
import filemodel.FileEntry
import app.dialog.ListUpdateCoroutine
import preferences.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DedupeAndSyncCoroutine(private val fragment: DownloadingFilesFragment) {

    suspend fun run() {
        val seen = mutableSetOf<Any?>()
        val uniqueEntries = mutableListOf<FileEntry>()

        for (entry in fragment.selectedFiles) {
            // `add` returns false for an ID it has already seen, so later duplicates are dropped.
            if (seen.add(entry.id)) uniqueEntries.add(entry)
        }

        val settingsViewModel = fragment.recentViewModel
        val dataFilter = AppPreferences.instance.dbIndex

        // `launch` does not wait, so only the delays below give the update time to run.
        settingsViewModel.viewModelScope.launch {
            ListUpdateCoroutine(settingsViewModel, dataFilter, uniqueEntries).run()
        }
        delay(3000)

        delay(700)
        fragment.tryResume(TransferFinished.instance)
    }
}
