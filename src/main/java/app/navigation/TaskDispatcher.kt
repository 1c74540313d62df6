package app.navigation

import app.task.ClientTask
import app.filesender.SendFileTask
import app.filesender.ChunkSender
import app.filesender.FileSender
import android.util.Log
import java.io.RandomAccessFile
import kotlin.jvm.internal.Lambda

/** Several small callbacks in one class; [kind] selects which one runs. */
class TaskDispatcher(
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 3: a new receiver connection for the current file gets a sender of its range.
     */
    override fun invoke(): Any? = when (kind) {
        else -> {
            performAction()
            Unit
        }
    }

    fun performAction() {
        val sendState = this.second as SendFileTask
        // With no file handle the chunk cannot be written, so the connection is closed and
        // the session fails.
        val file = sendState.fileHandle().get() as RandomAccessFile?
        if (file != null) {
            sendState.pendingWrites().add(ChunkSender(sendState, file, this.third as ClientTask))
        } else {
            val chunk = this.third as ClientTask
            chunk.close()
            val session = this.fourth as FileSender
            Log.e("FileSender", "File handle is null")
            session.reportError("File handle is null")
        }
    }
}
