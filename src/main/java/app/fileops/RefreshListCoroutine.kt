package app.fileops

import filemodel.DocumentsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(
    private val snapshot: List<DocumentsModel>,
    private val viewModel: MediaViewModel
) {
    suspend fun run() {
        // Deselection finishes on Default before the selection-mode exit runs on Main.
        withContext(Dispatchers.Default, DeselectAllFiles(snapshot, null).asBlock<Any?>())
        withContext(Dispatchers.Main, ExitSelectionMode(viewModel, null).asBlock<Unit>())
    }
}
