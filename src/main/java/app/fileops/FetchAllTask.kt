package app.fileops

import filemodel.AudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAllTask(
    private val manager: SelectionManager,
    private val items: List<AudioModel>,
    private val enabled: Boolean
) {
    suspend fun run() {
        // The flag update runs on IO, and ApplyFlagTask still switches to Main for the UI step.
        withContext(Dispatchers.IO) {
            ApplyFlagTask(manager, items, enabled).run()
        }
    }
}
