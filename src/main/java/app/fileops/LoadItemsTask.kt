package app.fileops

import filemodel.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadItemsTask(
    private val manager: SelectionManager,
    private val items: List<VideoModel>,
    private val enabled: Boolean
) {
    suspend fun run() {
        // The flag update runs on IO, and ApplySelectionTask still switches to Main for the UI
        // step.
        withContext(Dispatchers.IO) {
            ApplySelectionTask(manager, items, enabled).run()
        }
    }
}
