package app.fileops

import filemodel.DocumentsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshCacheTask(
    private val items: List<DocumentsModel>,
    private val manager: SelectionManager
) {
    suspend fun run() {
        // Runs sequentially, so loading stops only after the Default work ends.
        withContext(Dispatchers.Default) { CopyMarkCoroutine(items) }
        withContext(Dispatchers.Main) { StopLoadingCoroutine(manager) }
    }
}
