/*
 * Sets the check flag of each given image to one value on the calling thread, then hands those
 * same instances to ApplySelection on the main dispatcher.
 */
package app.fileops

import filemodel.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyFlagCoroutine(
    private val viewModel: MediaViewModel,
    private val list: List<ImageModel>,
    private val select: Boolean
) {
    suspend fun run() {
        val updated = ArrayList<ImageModel>(list.size)
        for (m in list) {
            m.isCheck = select
            updated.add(m)
        }
        withContext(Dispatchers.Main, ApplySelection(viewModel, updated, null, select).asBlock<Unit>())
    }
}
