package app.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadReceivedFilesLauncher(private val viewModel: DownloadingFilesFragment) {

    suspend fun run() {
        // The whole load runs on the IO dispatcher, including the branches that only insert a
        // record.
        withContext(Dispatchers.IO) {
            LoadReceivedFilesCoroutine(viewModel).run()
        }
    }
}
