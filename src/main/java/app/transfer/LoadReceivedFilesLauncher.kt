/*
 * Wraps `LoadReceivedFilesCoroutine` as a suspend function of `CoroutineScope`, running it on the
 * IO dispatcher.
 */
package app.transfer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadReceivedFilesLauncher(private val fragment: DownloadingFilesFragment) : suspend (CoroutineScope) -> Unit {
    /** The form ConnectAndSendJob launches it in. */
    constructor(fragment: DownloadingFilesFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is ignored; calling the object just calls `run`.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) {
            LoadReceivedFilesCoroutine(fragment).run()
        }
    }
}
