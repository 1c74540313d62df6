/*
 * Runs CopyMarkCoroutine over the audio items on the Default dispatcher and then
 * StopLoadingCoroutine on Main for the MediaViewModel. The class is itself a suspend function of a
 * CoroutineScope, so it can be launched directly as a block.
 */
package app.fileops

import filemodel.AudioModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UncheckAudiosTask(
    private val items: List<AudioModel>,
    private val manager: MediaViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form LoadListsCoroutine launches it in. */
    constructor(items: List<AudioModel>, manager: MediaViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(items, manager)

    /**
     * The scope is not read; run picks its own dispatchers.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs sequentially, so loading stops only after the Default work ends.
        withContext(Dispatchers.Default, CopyMarkCoroutine(items, null).asBlock<Any?>())
        withContext(Dispatchers.Main, StopLoadingCoroutine(manager, null).asBlock<Unit>())
    }
}
