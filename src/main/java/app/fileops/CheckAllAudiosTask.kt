/*
 * Runs ApplyFlagTask for a list of audio files inside the IO dispatcher, setting or clearing their
 * selection together; the MediaViewModel extension builds and runs the task in one call.
 */
package app.fileops

import filemodel.AudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAllAudiosTask(
    private val manager: MediaViewModel,
    private val items: List<AudioModel>,
    private val enabled: Boolean
) {
    /**
     * Suspends until ApplyFlagTask returns.
     */
    suspend fun run() {
        // The flag update runs on IO, and ApplyFlagTask still switches to Main for the UI step.
        withContext(Dispatchers.IO) {
            ApplyFlagTask(manager, items, enabled).run()
        }
    }
}

/** Selects (true) or deselects every audio file of the list at once. */
suspend fun MediaViewModel.checkAllAudios(list: List<AudioModel>, isMultipleSelectionEnabled: Boolean) =
    CheckAllAudiosTask(this, list, isMultipleSelectionEnabled).run()
