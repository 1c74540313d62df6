/*
 * Serves a list of files to a receiving device: start queues one SendFileTask per file, runs
 * SendStepLambda and opens a SocketServer on the file port. Its accepted connections go to
 * SendTaskLambda while the sender is executing and are closed otherwise. A ChunkSender wraps one
 * connection, answers the receiver's range request if it names its task's file, and streams that
 * range in acknowledged chunks through SendFileCoroutine, while SendFileTask totals the bytes for
 * listeners. Release sends the stop reason on a live connection before the file and server close.
 */
package app.filesender

import android.util.Log
import app.connection.ConnectionLambda
import app.model.TransferFileItem
import app.net.NetSettings
import app.payload.TransferPipeline
import app.payload.TransferTask
import app.server.SocketServer
import app.task.ClientTask
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.filetransfer.model.DownloadReq
import java.io.RandomAccessFile
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Sending side of the file link: serves [files] one after another on [address]:filePort. The
 * receiver opens several connections per file, each asking for one byte range.
 */
class FileSender(val files: List<TransferFileItem>, val address: InetAddress) : TransferProcess() {
    /**
     * Files not yet served, in list order; start empties and refills it.
     */
    val pendingTasks = LinkedBlockingDeque<SendFileTask>()
    /**
     * Tasks done so far; onAllTasksFinished logs their count.
     */
    val finishedTasks = LinkedBlockingDeque<SendFileTask>()
    private val currentTask = AtomicReference<SendFileTask?>(null)
    /**
     * getAndSet(null) in release makes a second release leave the server alone.
     */
    val clientTaskRef = AtomicReference<SocketServer?>(null)

    fun currentTask(): AtomicReference<SendFileTask?> = currentTask

    /** Starts an idle sender: queues one task per file and opens the server. */
    fun start() {
        synchronized(this) {
            // Only an idle session is started; the check and the switch to ExecutingState share
            // the session lock, so two starts cannot both pass.
            if (currentState() !is IdleState) return
            newState(ExecutingState)
            pendingTasks.clear()
            files.mapTo(pendingTasks) { SendFileTask(this, it) }
            execute(SendStepLambda(null, this, 1))
            // A connection that arrives after the session has left ExecutingState is closed rather
            // than served.
            val server = SocketServer(address, NetSettings.filePort, 0L) { child ->
                runIfActive({ child.close() }, SendTaskLambda(1, this, child))
            }
            clientTaskRef.set(server)
            server.addObserver(ConnectionLambda(this))
            // Started last, after it is registered and given its state observer.
            server.start()
        }
    }

    /** Runs [active] on the sender's thread while it is executing, else [notActive]. */
    fun runIfActive(notActive: () -> Unit, active: () -> Unit) {
        // The state is read inside execute, so it is the state when the block runs, not when this
        // is called.
        execute { if (currentState() is ExecutingState) active() else notActive() }
    }

    fun onAllTasksFinished() {
        Log.d("FileSender", "All files sent: ${finishedTasks.size}")
    }

    override fun reportError(message: String) {
        execute(DispatchLambda(this, message, 0))
    }

    override fun close() {
        execute { DelegateProvider(this, 2)() }
    }

    /**
     * With no current task only the server closes; with a null stopMessage the receiver is told
     * nothing.
     */
    override fun release() {
        val task = currentTask.get()
        val message = stopMessage()
        val closeAll: () -> Unit = {
            task?.release()
            clientTaskRef.getAndSet(null)?.close()
        }
        // The receiver hears the reason before the connections close.
        if (task != null && message != null) task.sendError(message, closeAll) else closeAll()
    }
}

/** One file of a [FileSender]: its open file and the connections reading ranges of it. */
class SendFileTask(val session: FileSender, val fileInfo: TransferFileItem) {
    /**
     * All three are created on first use; runIfActive runs active only when started is true and
     * finished and cancelled are false.
     */
    val finished = lazy { AtomicBoolean(false) }
    val cancelled = lazy { AtomicBoolean(false) }
    val started = lazy { AtomicBoolean(false) }
    /**
     * release swaps in null, so the file is closed once.
     */
    private val randomAccessFile = AtomicReference<RandomAccessFile?>(null)
    private val sentBytes = AtomicLong(0L)
    /**
     * Copy-on-write, so it can be walked while connections are added.
     */
    private val senders = CopyOnWriteArrayList<ChunkSender>()

    /**
     * Same reference as fileHandle.
     */
    fun randomAccessFileRef(): AtomicReference<RandomAccessFile?> = randomAccessFile

    /** The file is open: its progress starts from zero. */
    fun startSending() {
        session.execute(NotifyListenersAction(session, fileInfo, 0L, 1))
    }

    fun runIfActive(notActive: () -> Unit, active: () -> Any?) {
        if (started.value.get() && !finished.value.get() && !cancelled.value.get()) active() else notActive()
    }

    fun fileHandle(): AtomicReference<RandomAccessFile?> = randomAccessFile

    /** The connections reading ranges of this file; a new one is added by TaskDispatcher kind 3. */
    fun pendingWrites(): MutableList<ChunkSender> = senders

    fun addSentBytes(length: Long) {
        // Chunks of every connection add up here: two connections sending 131072 bytes each report
        // 131072, then 262144.
        val total = sentBytes.addAndGet(length)
        session.execute(NotifyListenersAction(session, fileInfo, total, 1))
    }

    /** Tells the receiver why the transfer stops (request 7), then runs [then]. */
    fun sendError(message: String, then: () -> Unit) {
        // Only one open connection carries the reason; with none, then runs at once.
        senders.firstOrNull { it.client.isActive() }?.sendError(message, then) ?: then()
    }

    /** Closes the file; the receiver closes the connections once it has the file. */
    fun release() {
        randomAccessFile.getAndSet(null)?.close()
    }
}

/**
 * One receiver connection of a [SendFileTask]: answers its range request, then sends the range
 * in chunks, each acknowledged by the receiver. The peer's finished (4) and error (7) requests are
 * served here too.
 */
class ChunkSender(val task: SendFileTask, val randomAccessFile: RandomAccessFile, val client: ClientTask) {
    val owner: FileSender = task.session
    /**
     * Starts at 131072 bytes, 128 KiB.
     */
    val chunkSize = lazy { AtomicInteger(131072) }
    val finished = lazy { AtomicBoolean(false) }
    /**
     * Completed as the last step of construction; the range handler waits on it.
     */
    private val constructed = CompletableDeferred<Unit>()
    // The receiver's range request may already be waiting: the servers come with the link (and
    // the range is sent once this sender is whole).
    private val link = TransferTask(client, listOf(
        object : TransferPipeline(1, 0, DownloadReq::class.java, Unit::class.java) {
            override fun onRequest(isNew: Boolean, request: Any): Any? {
                request as DownloadReq
                // A range of another file: this connection came too early or too late.
                if (request.file != task.fileInfo.exploreFile) {
                    client.close()
                    return null
                }
                // The handler can run while the link is still being built in this constructor, so
                // the coroutine waits for constructed before using this sender; only a request
                // with isNew set starts sending.
                if (isNew) owner.scope.launch { constructed.await(); SendFileCoroutine(request, this@ChunkSender, task, owner).run() }
                // Answering Unit grants the range; its bytes follow as request 2 chunks.
                return Unit
            }
        },
        DelegateProvider(owner, 0)() as TransferPipeline,
        DelegateProvider(owner, 1)() as TransferPipeline,
    ))

    init {
        // By now link is assigned, so waiting range handlers may proceed.
        constructed.complete(Unit)
    }

    fun sendError(message: String, then: () -> Unit) {
        // Request 7 is the one RangeConnection shows as status on the receiving side.
        link.request(7, message, String::class.java, Unit::class.java, 0, 1000L, AfterResult(then))
    }

    suspend fun sendChunk(bytes: ByteArray) {
        // Suspends until the receiver answers, so one loop sending on this connection keeps at
        // most one chunk in flight.
        link.request(2, bytes, ByteArray::class.java, Unit::class.java, 20_000L)
    }
}
