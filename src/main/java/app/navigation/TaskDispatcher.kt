package app.navigation

import app.chunk.FileChunk
import app.filesender.FileSendState
import app.filesender.FileWriteTask
import app.filesender.TransferPipelineImpl
import app.filesender.TransferRequestData
import app.filesender.TransferSession
import app.filesender.TransferSink
import app.filesender.TransferSource
import app.logging.EventLog
import app.payload.TransferPipeline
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
     * Kinds 1 and 2 build a pipeline; kind 3 queues a file chunk for writing.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> createRequest()
        2 -> createRequest()
        else -> {
            performAction()
            Unit
        }
    }

    fun performAction() {
        val sendState = this.second as FileSendState
        // With no file handle the chunk cannot be written, so the chunk goes to c_2.d0 and
        // the session fails.
        val file = sendState.fileHandle().get() as RandomAccessFile?
        if (file != null) {
            sendState.pendingWrites().add(FileWriteTask(sendState, file, this.third as FileChunk))
        } else {
            val chunk = this.third as FileChunk
            com.bumptech.glide.c_2.d0(chunk)
            val session = this.fourth as TransferSession
            EventLog.log(session.logger, "FileSender", "File handle is null")
            TransferSession.failTransfer(session, "File handle is null")
        }
        // Runs on both paths, so queued writes are still processed after a failure.
        sendState.processPending()
    }

    fun createRequest(): TransferPipeline {
        return when (kind) {
            1 -> {
                val request = this.second as TransferRequestData
                TransferPipelineImpl(request.logger, this.third as TransferSink, request, this.fourth as TransferSource)
            }
            else -> {
                val session = this.second as TransferSession
                TransferPipelineImpl(session.logger, this.third as FileWriteTask, this.fourth as FileSendState, session)
            }
        }
    }
}
