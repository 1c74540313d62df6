/*
 * Downloads a list of files from a sending device: start queues one DownloadFileTask per file and
 * hands over to ReceiveStepLambda, which runs again after each file ends. Each file task presizes
 * its target file, splits it into byte ranges and launches FileDownloadCoroutine with them; each
 * RangeConnection asks for one range and writes its chunks at their offsets under a lock on the
 * shared RandomAccessFile. A file ends once its bytes reach its size and complete has run. Request
 * 4 then tells the sender, and the connections close.
 */
package app.filesender

import android.util.Log
import app.connection.FileTransferCallback
import app.net.NetSettings
import app.payload.TransferPipeline
import app.payload.TransferTask
import app.steps.ReceiveStepLambda
import app.task.ClientTask
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.filetransfer.model.DownloadReq
import java.io.File
import java.io.RandomAccessFile
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * Receiving side of the file link: downloads [files] one after another from [address] into
 * [dir], each over up to [maxConnection] connections, one per byte range.
 */
class FileDownloader(val dir: File, @JvmField val files: List<FileExploreFile>, val address: InetAddress, val maxConnection: Int) : TransferProcess() {
    /**
     * Files still to fetch, in list order; start empties and refills it.
     */
    @JvmField val tasks = LinkedBlockingDeque<DownloadFileTask>()
    val currentTask = AtomicReference<DownloadFileTask?>(null)

    /** The job that starts a download hands [maxConnection] over as a long. */
    constructor(dir: File, files: List<FileExploreFile>, address: InetAddress, maxConnection: Long) : this(dir, files, address, maxConnection.toInt())

    /** Starts an idle downloader with one task per file. */
    fun start() {
        // The idle check and the switch to ExecutingState share the lock, so two starts cannot
        // both queue tasks; any non-idle downloader ignores start.
        synchronized(this) {
            if (currentState() !is IdleState) return
            newState(ExecutingState)
            tasks.clear()
            files.mapTo(tasks) { DownloadFileTask(this, it) }
            execute(ReceiveStepLambda(null, this))
        }
    }

    override fun reportError(message: String) {
        execute(ShowStatusAction(this, message, 0))
    }

    override fun close() {
        execute { TransferInitAction(this)() }
    }

    override fun release() {
        val task = currentTask.get() ?: return
        // A null stopMessage closes everything at once without telling the sender.
        val message = stopMessage()
        // The sender hears the reason before the connections close.
        if (message != null) task.sendError(message) { task.release() } else task.release()
    }

    companion object {
        private const val MIN_RANGE_SIZE = 1024L * 1024L

        /** Splits [size] bytes into (start, length) ranges of at least 1 MiB, [maxConnection] at most. */
        fun splitRanges(size: Long, maxConnection: Int): List<Pair<Long, Long>> {
            if (size <= 0L) return emptyList()
            // count is the number of started MiB, clamped to 1..maxConnection (a maxConnection
            // below 1 counts as 1): 3145729 bytes give 4, even with maxConnection 8.
            val count = ((size + MIN_RANGE_SIZE - 1) / MIN_RANGE_SIZE).coerceIn(1L, maxConnection.coerceAtLeast(1).toLong())
            // Ceiling division, so count ranges cover size: (3145729 + 3) / 4 = 786433.
            val rangeSize = (size + count - 1) / count
            // Starts are 0, 786433, 1572866 and 2359299; the last length is min(786433, 786430) =
            // 786430, and the filter drops any range with nothing left.
            return (0 until count).map { i -> i * rangeSize to minOf(rangeSize, size - i * rangeSize) }
                .filter { it.second > 0L }
        }
    }
}

/** One file of a [FileDownloader]: written at the offsets of its ranges as they arrive. */
class DownloadFileTask(val downloader: FileDownloader, val file: FileExploreFile) {
    /**
     * Connections of this file; finish and release close all of them, and the first active one
     * carries the finished and stop requests.
     */
    val connectionQueue = LinkedBlockingDeque<RangeConnection>()
    private val downloaded = AtomicLong(0L)
    /**
     * Finishing also waits for this flag, so connectionQueue is complete when finish closes its
     * connections.
     */
    private val allConnected = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)
    private var randomAccessFile: RandomAccessFile? = null

    fun start() {
        try {
            downloader.dir.mkdirs()
            val target = RandomAccessFile(File(downloader.dir, file.name), "rw")
            // Presizing lets ranges be written at any offset in any order.
            target.setLength(file.size)
            randomAccessFile = target
            val ranges = FileDownloader.splitRanges(file.size, downloader.maxConnection)
            downloader.scope.launch { FileDownloadCoroutine(ranges, this@DownloadFileTask, target, downloader, this@DownloadFileTask).run() }
        } catch (e: Throwable) {
            Log.e("FileDownloader", "Create file ${file.name} error: ${e.message}", e)
            downloader.reportError("Create file ${file.name} error: ${e.message}")
        }
    }

    /** Opens [connection] and asks for its range. */
    suspend fun connect(connection: RangeConnection) {
        connection.connect()
    }

    fun addDownloaded(length: Long) {
        val total = downloaded.addAndGet(length)
        downloader.execute(NotifyListenersAction(downloader, file, total, 0))
        // Bytes may reach the size before complete has run; complete then finishes instead.
        if (total >= file.size && allConnected.get()) finish()
    }

    /** Every range has been asked for (its connection is in connectionQueue) or has failed. */
    fun complete() {
        allConnected.set(true)
        // Re-checks the bytes, because the last chunk may have arrived while allConnected was
        // still false.
        if (downloaded.get() >= file.size) finish()
    }

    /**
     * Once every byte is here: tells the sender on one of the connections, closes them and goes
     * on to the next file.
     */
    private fun finish() {
        if (!finished.compareAndSet(false, true)) return
        randomAccessFile?.close()
        // Answer or error, the connections close and ReceiveStepLambda moves to the next file; the
        // error text is not used.
        val done: (String?) -> Unit = { _ ->
            for (connection in connectionQueue) connection.close()
            downloader.execute(ReceiveStepLambda(this, downloader))
        }
        // With no active connection left, the elvis at the end runs done directly.
        val link = connectionQueue.firstOrNull { it.isActive() }?.link
        // The answer comes once the sender has moved on; a last file's answer may not come.
        link?.request(4, Unit, Unit::class.java, Unit::class.java, 0, 3000L, object : FileTransferCallback<Unit> {
            override fun onSuccess(data: Unit) {
                done(null)
            }

            override fun onError(errorMsg: String) {
                done(errorMsg)
            }
        }) ?: done(null)
    }

    /** Tells the sender why the transfer stops (request 7), then runs [then]. */
    fun sendError(message: String, then: () -> Unit) {
        val link = connectionQueue.firstOrNull { it.isActive() }?.link
        if (link == null) {
            then()
            return
        }
        link.request(7, message, String::class.java, Unit::class.java, 0, 1000L, AfterResult(then))
    }

    fun release() {
        for (connection in connectionQueue) connection.close()
        randomAccessFile?.close()
    }
}

/** One range connection of a [DownloadFileTask]: asks the sender for its bytes and writes them. */
class RangeConnection(val config: DownloadFileTask, val file: RandomAccessFile, val start: Long, val length: Long) {
    /**
     * Bytes of this range so far: it sets the next write offset and shows whether a closed
     * connection left the range short.
     */
    private val received = AtomicLong(0L)
    /**
     * Set in connect before the range request; finish and sendError look for an active one.
     */
    var link: TransferTask? = null

    fun isActive(): Boolean = link?.client?.isActive() == true

    suspend fun connect() {
        val downloader = config.downloader
        val client = ClientTask.connect(downloader.address, NetSettings.filePort, 0L)
        val link = TransferTask(client)
        this.link = link
        // Handles the chunks that ChunkSender.sendChunk sends as request 2.
        link.servers.add(object : TransferPipeline(3, 2, ByteArray::class.java, Unit::class.java) {
            override fun onRequest(isNew: Boolean, request: Any): Any {
                val bytes = request as ByteArray
                // All connections of a file share one RandomAccessFile, so seek and write stay
                // together under its lock. Example: a range starting at 786433 with 131072 bytes
                // received writes the next chunk at 917505.
                synchronized(file) {
                    file.seek(start + received.get())
                    file.write(bytes)
                }
                received.addAndGet(bytes.size.toLong())
                config.addDownloaded(bytes.size.toLong())
                return Unit
            }
        })
        // The sender's reason when it stops.
        link.servers.add(object : TransferPipeline(8, 7, String::class.java, Unit::class.java) {
            override fun onRequest(isNew: Boolean, request: Any): Any {
                downloader.execute(ShowStatusAction(downloader, request as String, 1))
                return Unit
            }
        })
        try {
            // Asks for bytes start to start + length; on failure the new client is closed and the
            // error goes to the caller.
            link.request(0, DownloadReq(config.file, start, start + length), DownloadReq::class.java, Unit::class.java, 3000L)
        } catch (e: Throwable) {
            client.close()
            throw e
        }
        // Once the range is granted, a connection that ends before all of it is here fails the
        // transfer.
        val onClose = { _: Any? ->
            if (!client.isActive() && received.get() < length) {
                downloader.reportError("Connection closed: ${config.file.name} at ${start + received.get()}")
            }
        }
        // The observer catches a later close; the direct call covers a client that closed before
        // the observer was added.
        client.addObserver(onClose)
        onClose(null)
    }

    fun close() {
        link?.client?.close()
    }
}
