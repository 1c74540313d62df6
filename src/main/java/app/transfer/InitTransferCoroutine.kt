/*
 * Runs `InitSessionCoroutine` on the main dispatcher, suspending the caller until it returns.
 */
package app.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitTransferCoroutine(private val fragment: DownloadingFilesFragment) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            InitSessionCoroutine(fragment).run()
        }
    }
}
