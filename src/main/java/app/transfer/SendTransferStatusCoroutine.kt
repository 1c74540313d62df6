/*
 * Runs TransferStatusUiCoroutine for the fragment on the main dispatcher, suspending until it
 * finishes.
 */
package app.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendTransferStatusCoroutine(
    private val transporter: TransferSendingFragment
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            TransferStatusUiCoroutine(transporter).run()
        }
    }
}
