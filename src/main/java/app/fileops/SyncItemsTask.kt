package app.fileops

import filemodel.AudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncItemsTask(
    private val items: List<AudioModel>,
    private val manager: SelectionManager
) {
    suspend fun run() {
        // Runs sequentially, so the main-thread step sees the finished Default work.
        withContext(Dispatchers.Default) { DeselectAllFolders(items) }
        withContext(Dispatchers.Main) { ReloadManager(manager) }
    }
}
