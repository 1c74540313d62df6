package app.fileops

import filemodel.AudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshCacheTask(
    private val items: List<AudioModel>,
    private val manager: MediaViewModel
) {
    suspend fun run() {
        // Runs sequentially, so loading stops only after the Default work ends.
        withContext(Dispatchers.Default, CopyMarkCoroutine(items, null).asBlock<Any?>())
        withContext(Dispatchers.Main, StopLoadingCoroutine(manager, null).asBlock<Unit>())
    }
}
