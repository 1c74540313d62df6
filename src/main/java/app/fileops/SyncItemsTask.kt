package app.fileops

import filemodel.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncItemsTask(
    private val items: List<ImageModel>,
    private val manager: MediaViewModel
) {
    suspend fun run() {
        // Runs sequentially, so the main-thread step sees the finished Default work.
        withContext(Dispatchers.Default, DeselectAllFolders(items, null).asBlock<Any?>())
        withContext(Dispatchers.Main, LoadingResetCoroutine(manager, null).asBlock<Unit>())
    }
}
