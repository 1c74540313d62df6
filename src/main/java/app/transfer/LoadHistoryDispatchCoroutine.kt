package app.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHistoryDispatchCoroutine(
    private val transporter: TransferSendingFragment
) {
    suspend fun run() {
        // The whole history step starts on the IO dispatcher, including its first database read.
        withContext(Dispatchers.IO) {
            LoadHistoryCoroutine(transporter).run()
        }
    }
}
