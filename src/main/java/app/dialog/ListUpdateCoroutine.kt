/*
 * Both writers turn a file list into JSON with the view model's Gson on the calling dispatcher.
 * They then run the blocking update on the IO dispatcher, and an id that matches no row changes
 * nothing.
 */
package app.dialog

import filemodel.FileEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the received files of a session as row `id`'s receive JSON. */
class ListUpdateCoroutine(
    private val viewModel: RecentViewModel,
    private val id: Int,
    private val entries: List<FileEntry>
) {
    suspend fun run() {
        val json = viewModel.gson.toJson(entries)
        withContext(Dispatchers.IO) { viewModel.repository.dao.updateReceiveModel(id, json) }
    }
}

/** Stores the sent files of a session as row `id`'s send JSON. */
internal suspend fun RecentViewModel.saveHistory(id: Int, history: List<FileEntry>) {
    val json = gson.toJson(history)
    withContext(Dispatchers.IO) { repository.dao.updateSendModel(id, json) }
}
