package app.fileops

import filemodel.DocumentsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheTask(
    private val items: List<DocumentsModel>,
    private val manager: SelectionManager
) {
    suspend fun run() {
        // Runs sequentially, so the loading reset runs only after the cache work ends.
        withContext(Dispatchers.Default) { ClearItemsCache(items) }
        withContext(Dispatchers.Main) { LoadingResetCoroutine(manager) }
    }
}
