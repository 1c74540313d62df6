/*
 * Clears selection in order: DeselectAllFiles processes the snapshot on the Default dispatcher,
 * then ExitSelectionMode runs on main for the view model.
 */
package app.fileops

import filemodel.DocumentsModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(
    private val snapshot: List<DocumentsModel>,
    private val viewModel: MediaViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form LoadListsCoroutine launches it in. */
    constructor(snapshot: List<DocumentsModel>, viewModel: MediaViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(snapshot, viewModel)

    /**
     * As a suspend function type, an instance can be passed as a coroutine block; the scope
     * argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.Default, DeselectAllFiles(snapshot, null).asBlock<Any?>())
        withContext(Dispatchers.Main, ExitSelectionMode(viewModel, null).asBlock<Unit>())
    }
}
