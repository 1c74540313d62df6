package app.fileops

import filemodel.FileEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(
    private val snapshot: List<FileEntry>,
    private val viewModel: MediaViewModel
) {
    suspend fun run() {
        // Deselection finishes on Default before the selection-mode exit runs on Main.
        withContext(Dispatchers.Default) {
            app.fileops.DeselectAllFiles(snapshot)
        }
        withContext(Dispatchers.Main) {
            app.fileops.ExitSelectionMode()
        }
    }
}
