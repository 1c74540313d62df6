package app.fileops

import filemodel.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheTask(
    private val items: List<VideoModel>,
    private val manager: MediaViewModel
) {
    suspend fun run() {
        // Runs sequentially, so the loading reset runs only after the cache work ends.
        withContext(Dispatchers.Default) { items.forEach { it.isCheck = false } }
        withContext(Dispatchers.Main, LoadingResetCoroutine(manager, null).asBlock<Unit>())
    }
}
