package app.filesender

import android.util.Log
import java.io.RandomAccessFile
import kotlinx.coroutines.delay

/**
 * Opens a connection for each byte range, retrying failed connects;
 * stops at the first range that cannot be connected, then calls onFinish.
 */
class FileDownloadCoroutine(
    val ranges: List<Pair<Long, Long>>,
    val config: DownloadFileTask,
    val file: RandomAccessFile,
    val syncContext: FileDownloader,
    val onFinish: DownloadFileTask?
) {
    suspend fun run() {
        for ((start, length) in ranges) {
            // Up to three connection attempts per range, 200 ms apart
            var attemptsLeft = 3
            var connResult: Result<RangeConnection>
            do {
                val connection = RangeConnection(config, file, start, length)
                connResult = runCatching {
                    config.connect(connection)
                    connection
                }
                // A successful connect ends the retries at once, with no delay.
                if (connResult.isSuccess) break
                // The 200 ms wait also runs after the third failure, before giving up on this
                // range.
                delay(200L)
                attemptsLeft--
            } while (attemptsLeft > 0)
            val connection = connResult.getOrNull()
            if (connection == null) {
                val errorMsg = "Connect error: ${connResult.exceptionOrNull()?.message}"
                Log.e("FileDownloader", errorMsg, connResult.exceptionOrNull())
                syncContext.reportError(errorMsg)
                // Stops all remaining ranges, not just this one; onFinish still runs below.
                break
            }
            // Only connected ranges are queued; ranges are opened 200 ms apart.
            config.connectionQueue.add(connection)
            delay(200L)
        }
        // Runs whether or not every range connected; skipped when onFinish is null.
        onFinish?.complete()
    }
}
