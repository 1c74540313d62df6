/*
 * Sets isCheck = enabled on each DocumentsModel in place, then passes those same objects to a
 * QueuedSelectionCoroutine block on Dispatchers.Main.
 */
package app.fileops

import filemodel.DocumentsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkItemsTask(
    private val manager: MediaViewModel,
    private val items: List<DocumentsModel>,
    private val enabled: Boolean
) {
    suspend fun run() {
        val list = items.map { it.apply { isCheck = enabled } }
        withContext(Dispatchers.Main, QueuedSelectionCoroutine(manager, list, null, enabled).asBlock<Unit>())
    }
}
