/*
 * Runs DeselectAllFolders over the image items on the Default dispatcher and then
 * LoadingResetCoroutine on Main for the MediaViewModel. The class is itself a suspend function of
 * a CoroutineScope, so it can be launched directly as a block.
 */
package app.fileops

import filemodel.ImageModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UncheckImagesTask(
    private val items: List<ImageModel>,
    private val manager: MediaViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form LoadListsCoroutine launches it in. */
    constructor(items: List<ImageModel>, manager: MediaViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(items, manager)

    /**
     * The scope is not read; run picks its own dispatchers.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs sequentially, so the main-thread step sees the finished Default work.
        withContext(Dispatchers.Default, DeselectAllFolders(items, null).asBlock<Any?>())
        withContext(Dispatchers.Main, LoadingResetCoroutine(manager, null).asBlock<Unit>())
    }
}
