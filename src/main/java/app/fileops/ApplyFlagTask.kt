/*
 * Marks every AudioModel in place with isCheck = enabled, then runs a SelectionUpdateCoroutine
 * block over those same objects on Dispatchers.Main.
 */
package app.fileops

import filemodel.AudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyFlagTask(
    private val manager: MediaViewModel,
    private val items: List<AudioModel>,
    private val enabled: Boolean
) {
    suspend fun run() {
        val list = items.map { it.apply { isCheck = enabled } }
        withContext(Dispatchers.Main, SelectionUpdateCoroutine(manager, list, null, enabled).asBlock<Unit>())
    }
}
