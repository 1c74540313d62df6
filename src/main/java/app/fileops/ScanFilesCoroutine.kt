package app.fileops

import filemodel.DocumentsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanFilesCoroutine(
    private val viewModel: MediaViewModel,
    private val documents: List<DocumentsModel>,
    private val select: Boolean
) {
    suspend fun run() {
        // Marks every document on the IO dispatcher, so callers suspend until marking finishes.
        withContext(Dispatchers.IO) {
            MarkItemsTask(viewModel, documents, select).run()
        }
    }
}

/** Selects (true) or deselects every document of the list at once. */
suspend fun MediaViewModel.scanFiles(list: List<DocumentsModel>, isMultipleSelectionEnabled: Boolean) =
    ScanFilesCoroutine(this, list, isMultipleSelectionEnabled).run()
