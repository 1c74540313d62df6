/*
 * Sends the byte range from start to end of a download request out of the sender's shared file,
 * adjusting the chunk size after each send. Each pass reads the next chunk under a lock on the
 * file handle, sends a copy, resizes the shared chunk size from the send time, then adds the bytes
 * to the task's count. When the range is done the sender is marked finished; any exception is
 * logged and reported through the file sender.
 */
package app.filesender

import android.util.Log
import app.net.NetSettings
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.filetransfer.model.DownloadReq

class SendFileCoroutine(
    private val request: DownloadReq,
    private val sender: ChunkSender,
    private val task: SendFileTask,
    private val fileSender: FileSender,
) {
    /**
     * A request whose end is at or below its start sends nothing but is still marked finished.
     */
    suspend fun run() {
        val bytesToSend = request.end - request.start
        try {
            val buffer = ByteArray(SendFileCoroutine.MAX_READ_SIZE)
            var offset = 0L
            while (offset < bytesToSend) {
                // The size adapted after the last chunk applies to this one.
                val chunkSize = this.sender.chunkSize.value.get().toLong()
                val length = minOf(bytesToSend - offset, chunkSize)
                val readOffset = offset + request.start
                // The connections of one file share the file handle.
                synchronized(this.sender.randomAccessFile) {
                    this.sender.randomAccessFile.seek(readOffset)
                    this.sender.randomAccessFile.readFully(buffer, 0, length.toInt())
                }
                val lastTimestamp = System.currentTimeMillis()
                // Only the filled part is copied, because the buffer is reused on the next pass.
                this.sender.sendChunk(buffer.copyOfRange(0, length.toInt()))
                val now = System.currentTimeMillis()
                val durationMs = now - lastTimestamp
                if (durationMs > 0L) {
                    // Scale the shared chunk size by how far the send time was from the target frame time
                    val previousSize = this.sender.chunkSize.value.get().toDouble()
                    val targetMs = NetSettings.targetFrameTimeMs
                    // Example with a 100 ms target: 1,000,000 bytes sent in 150 ms gives 500,000,
                    // and sent in 50 ms gives 1,500,000. A send of 200 ms or more gives zero or
                    // less, which is raised to MIN_READ_SIZE below.
                    val newChunkSizeBytes = previousSize - (durationMs - targetMs).toDouble() / targetMs * previousSize
                    val idealChunkSize = Math.min(newChunkSizeBytes.toInt(), SendFileCoroutine.MAX_READ_SIZE)
                    this.sender.chunkSize.value.set(Math.max(idealChunkSize, SendFileCoroutine.MIN_READ_SIZE))
                }
                this.task.addSentBytes(length)
                offset += length
            }
            this.sender.finished.value.set(true)
            val finishStr = "Frame: ${request.start} finished($bytesToSend bytes)"
            Log.d("FileSender", finishStr)
        } catch (e: Throwable) {
            val errStr = "Send file error: ${e.message}"
            Log.e("FileSender", errStr, e)
            fileSender.reportError(errStr)
        }
    }

    companion object {
        const val MAX_READ_SIZE = 3145728 // 3MB
        const val MIN_READ_SIZE = 512
    }
}
