/*
 * Runs ApplySelectionTask for a list of videos inside the IO dispatcher, setting or clearing their
 * selection together; the MediaViewModel extension builds and runs the task in one call.
 */
package app.fileops

import filemodel.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAllVideosTask(
    private val manager: MediaViewModel,
    private val items: List<VideoModel>,
    private val enabled: Boolean
) {
    /**
     * Suspends until ApplySelectionTask returns.
     */
    suspend fun run() {
        // The flag update runs on IO, and ApplySelectionTask still switches to Main for the UI
        // step.
        withContext(Dispatchers.IO) {
            ApplySelectionTask(manager, items, enabled).run()
        }
    }
}

/** Selects (true) or deselects every video of the list at once. */
suspend fun MediaViewModel.checkAllVideos(list: List<VideoModel>, isMultipleSelectionEnabled: Boolean) =
    CheckAllVideosTask(this, list, isMultipleSelectionEnabled).run()
