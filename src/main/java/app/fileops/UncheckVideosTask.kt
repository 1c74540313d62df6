/*
 * Clears isCheck on every video on the Default dispatcher, then runs LoadingResetCoroutine on Main
 * for the MediaViewModel. Because the class is a suspend function of a CoroutineScope, it can be
 * launched directly as a block.
 */
package app.fileops

import filemodel.VideoModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UncheckVideosTask(
    private val items: List<VideoModel>,
    private val manager: MediaViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form LoadListsCoroutine launches it in. */
    constructor(items: List<VideoModel>, manager: MediaViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(items, manager)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs sequentially, so the loading reset runs only after the cache work ends.
        withContext(Dispatchers.Default) { items.forEach { it.isCheck = false } }
        withContext(Dispatchers.Main, LoadingResetCoroutine(manager, null).asBlock<Unit>())
    }
}
