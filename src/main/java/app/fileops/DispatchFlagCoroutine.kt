/*
 * Runs ApplyFlagCoroutine on the IO dispatcher, so the flag loop runs off the caller's thread and
 * only its final selection step switches to main; callers suspend until both finish.
 */
package app.fileops

import filemodel.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchFlagCoroutine(
    private val viewModel: MediaViewModel,
    private val list: List<ImageModel>,
    private val select: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ApplyFlagCoroutine(viewModel, list, select).run()
        }
    }
}

/** Selects (true) or deselects every image of the list at once. */
suspend fun MediaViewModel.dispatchFlag(list: List<ImageModel>, isMultipleSelectionEnabled: Boolean) =
    DispatchFlagCoroutine(this, list, isMultipleSelectionEnabled).run()
