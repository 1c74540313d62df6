package app.fileops

import filemodel.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanFilesCoroutine(
    private val viewModel: MediaViewModel,
    private val images: List<ImageModel>,
    private val select: Boolean
) {
    suspend fun run() {
        // Marks every image on the IO dispatcher, so callers suspend until marking finishes.
        withContext(Dispatchers.IO) {
            app.fileops.MarkItemsTask(images, select)
        }
    }
}
