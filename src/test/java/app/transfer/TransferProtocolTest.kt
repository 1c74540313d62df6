/*
 * Runs the transfer protocol end to end inside one JVM over loopback. Two ConnectionManagers are
 * linked by a handshake and exchange a send-files request. A FileSender and a FileDownloader then
 * move real temporary files, while Recorder listeners capture states, file events and progress.
 * Fresh ports go into the global NetSettings before anything binds. Everything a test opens is
 * added to closeables, so tearDown can close it all before the temp directory goes. One test
 * checks FileDownloader.splitRanges on its own, with no network.
 */
package app.transfer

import android.app.Application
import app.connection.ActiveState
import app.connection.ConnectionManager
import app.connection.ContinuationCallback
import app.connection.Handshake
import app.connection.HandshakeTaskLambda
import app.connection.RequestHandler
import app.connection.SendFilesTaskLambda
import app.filesender.CanceledState
import app.filesender.ErrorState
import app.filesender.ExecutingState
import app.filesender.FileDownloader
import app.filesender.FileSender
import app.filesender.FinishedState
import app.filesender.ManagerListener
import app.filesender.ManagerRunnable
import app.filesender.ProgressRunnable
import app.filesender.RemoteErrorState
import app.filesender.TransferListener
import app.filesender.TransferManager
import app.filesender.TransferState
import app.model.TransferFileItem
import app.net.NetSettings
import app.net.connect
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesResp
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two instances of the protocol in one JVM, talking over loopback on free ports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferProtocolTest {
    private val loopback = InetAddress.getLoopbackAddress()
    private lateinit var dir: File
    /**
     * Close actions are gathered here as lambdas. tearDown runs them in the order they were added.
     */
    private val closeables = ArrayList<() -> Unit>()

    @Before
    fun setUp() {
        // NetSettings is global, so each test writes its own ports there before any server binds.
        // Otherwise one test's sockets could meet another's.
        NetSettings.explorePort = freePort()
        NetSettings.filePort = freePort()
        dir = Files.createTempDirectory("transfer").toFile()
    }

    @After
    fun tearDown() {
        // Connections are closed before the directory is deleted, so no transfer is still writing
        // into files being removed.
        closeables.forEach { it() }
        dir.deleteRecursively()
    }

    /**
     * Binding port 0 lets the OS choose an unused port. use closes the socket at once, so the port
     * is known to be free only at that moment.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    /** Binds [server], connects [client] and runs the handshake the way the transporter screen does. */
    private suspend fun link(server: ConnectionManager, client: ConnectionManager) = coroutineScope {
        // The close action is registered first, so both managers are closed in tearDown even if
        // the handshake below throws or times out.
        closeables += { server.close(); client.close() }
        // Binding runs to completion before the client connects, so the connect always has a
        // listener to reach.
        BindServerCoroutine(loopback, server).run()
        // the server listens before the client can finish the handshake, as on the receiving phone
        val serverSide = async(start = CoroutineStart.UNDISPATCHED) { ConnectCoroutine(server).run() }
        client.connect(loopback)
        // Turns the callback-based sendRequest into a suspension. ContinuationCallback resumes it
        // with the Handshake the client receives, or with a failure.
        val clientSide = suspendCancellableCoroutine<Handshake> { cont ->
            val callback = ContinuationCallback(cont)
            client.sendRequest(false, callback, HandshakeTaskLambda(client, callback))
        }
        // Returns the server's handshake first and the client's second, which is the order the
        // tests destructure.
        serverSide.await() to clientSide
    }

    /**
     * Adapts a plain lambda into a RequestHandler. The isNew flag is ignored, and the lambda's
     * result is the reply.
     */
    private fun handler(answer: (Any) -> Any) = object : RequestHandler {
        override fun handle(request: Any, isNew: Boolean): Any = answer(request)
    }

    @Test
    fun handshakeMakesBothSidesActive() = runBlocking {
        // This handler throws on any request, so a request sent to a side that should get none
        // makes the test fail.
        val none = handler { error("not asked") }
        val server = ConnectionManager(none, none)
        val client = ConnectionManager(none, none)
        // The timeout turns a hang in binding, connecting or the handshake into a failure after 10
        // s instead of a stuck test run.
        val (serverSide, clientSide) = withTimeout(10_000) { link(server, client) }
        // Both peers run in the same JVM, so each one must report this platform's own separator as
        // its remote one.
        assertEquals(File.separator, serverSide.remoteFileSeparator)
        assertEquals(File.separator, clientSide.remoteFileSeparator)
        assertTrue(server.currentState() is ActiveState)
        assertTrue(client.currentState() is ActiveState)
    }

    @Test
    fun sendFilesRequestReachesThePeerAndComesBackAnswered() = runBlocking {
        val received = CopyOnWriteArrayList<SendFilesReq>()
        val none = handler { error("not asked") }
        // The server's second handler records each request and answers with a 524288-byte (512
        // KiB) buffer. The cast fails the request if anything other than a SendFilesReq arrives
        // there.
        val server = ConnectionManager(none, handler { received += it as SendFilesReq; SendFilesResp(524288) })
        val client = ConnectionManager(none, none)
        val files = listOf(FileExploreFile("a.txt", "/sdcard/a.txt", 10L, 1L), FileExploreFile("b.jpg", "/sdcard/b.jpg", 20L, 2L))
        val resp = withTimeout(10_000) {
            link(server, client)
            suspendCancellableCoroutine<SendFilesResp> { cont ->
                val callback = ContinuationCallback(cont)
                client.sendRequest(true, callback, SendFilesTaskLambda(files, 4, callback))
            }
        }
        assertEquals(524288, resp.bufferSize)
        // SendFilesReq is compared by equality. This shows that exactly one request arrived,
        // carrying both files and the 4 unchanged.
        assertEquals(listOf(SendFilesReq(files, 4)), received)
    }

    @Test
    fun largeFilesAreSplitIntoRangesThatCoverThem() {
        // This is 5 MiB plus 17 bytes, or 5,242,897 bytes. The odd tail checks that the last range
        // takes the remainder.
        val size = 5L * 1024 * 1024 + 17
        val ranges = FileDownloader.splitRanges(size, 6)
        assertEquals(6, ranges.size)
        var next = 0L
        // Each range must start where the previous one ended, beginning at 0. Together with the
        // final check, this means the ranges cover the file with no gap and no overlap.
        for ((start, length) in ranges) {
            assertEquals(next, start)
            next = start + length
        }
        assertEquals(size, next)
        // A 1000-byte file gets one range, (0, 1000), even though six were asked for.
        assertEquals(listOf(0L to 1000L), FileDownloader.splitRanges(1000L, 6))
        // A 3 MiB file with 8 requested yields only 3 ranges, so the requested count is an upper
        // limit, not a fixed count.
        assertEquals(3, FileDownloader.splitRanges(3L * 1024 * 1024, 8).size)
        // An empty file yields no ranges at all, not a single zero-length one.
        assertTrue(FileDownloader.splitRanges(0L, 6).isEmpty())
    }

    /** Records what the dialogs' listeners would see, and feeds the speed calculator as they do. */
    private class Recorder(val manager: TransferManager) : TransferListener {
        val states = CopyOnWriteArrayList<TransferState>()
        val started = CopyOnWriteArrayList<String>()
        val done = CopyOnWriteArrayList<String>()
        val progress = CopyOnWriteArrayList<Long>()
        /**
         * The latch starts at 1, so the first terminal state releases it. Any later countDown at
         * zero does nothing.
         */
        val end = CountDownLatch(1)

        override fun onStateChanged(state: TransferState) {
            states += state
            if (state == ExecutingState) TransferManager.executor.execute(ManagerRunnable(manager, 1))
            if (state != ExecutingState) {
                // The manager is stopped before the latch is released, so it has already stopped
                // by the time the waiting test thread resumes.
                manager.stop()
                end.countDown()
            }
        }

        override fun onFileFinished(file: FileExploreFile) {
            done += file.name
        }

        override fun onFileStarted(file: FileExploreFile) {
            started += file.name
            TransferManager.executor.execute(ManagerRunnable(manager, 0))
        }

        override fun onProgress(progress: Long, file: FileExploreFile) {
            this.progress += progress
            // Only the caller that flips the flag from false to true queues a ProgressRunnable.
            // Events that arrive while one is pending are still recorded, but are not forwarded
            // until the flag is false again.
            if (manager.getProgressPending().compareAndSet(false, true)) {
                TransferManager.executor.execute(ProgressRunnable(manager, progress))
            }
        }
    }

    /**
     * The bytes come from a Random seeded with the size, so each size always gives the same
     * content. The item's explore entry takes its length and modification time from the written
     * file.
     */
    private fun sourceFile(name: String, size: Int): TransferFileItem {
        val file = File(dir, "src/$name")
        file.parentFile!!.mkdirs()
        file.writeBytes(Random(size).nextBytes(size))
        return TransferFileItem(file, FileExploreFile(name, file.path, file.length(), file.lastModified()), name)
    }

    private fun startBoth(items: List<TransferFileItem>): Triple<FileSender, FileDownloader, Pair<Recorder, Recorder>> {
        val sender = FileSender(items, loopback)
        // The downloader writes into dst and is given the same file list the sender offers. The 6
        // matches the six range connections the cancel test waits for.
        val downloader = FileDownloader(File(dir, "dst"), items.map { it.exploreFile }, loopback, 6)
        // Cleanup is registered before start, so both ends are closed even if starting fails.
        closeables += { sender.close(); downloader.close() }
        val sendSide = Recorder(TransferManager())
        val receiveSide = Recorder(TransferManager())
        // Observers are attached before start, so the first ExecutingState is not missed.
        sender.observers.add(sendSide)
        downloader.observers.add(receiveSide)
        sender.start()
        downloader.start()
        return Triple(sender, downloader, sendSide to receiveSide)
    }

    @Test
    fun twoFilesArriveByteForByteWithProgressAndSpeed() {
        // The files are 10,000 bytes and 6,291,579 bytes (6 MiB plus 123). Only the second is big
        // enough to need several ranges.
        val items = listOf(sourceFile("small.txt", 10_000), sourceFile("large.bin", 6 * 1024 * 1024 + 123))
        val speeds = CopyOnWriteArrayList<String>()
        val (_, _, recorders) = startBoth(items)
        val (sendSide, receiveSide) = recorders
        receiveSide.manager.listeners().add(object : ManagerListener {
            override fun onSpeedUpdated(speed: String) {
                speeds += speed
            }
        })
        // The receiver gets up to 40 s for the whole copy. The sender gets only 10 s more, as it
        // should finish close to the receiver.
        assertTrue(receiveSide.end.await(40, TimeUnit.SECONDS))
        assertTrue(sendSide.end.await(10, TimeUnit.SECONDS))

        // Each side sees exactly Executing then Finished, so no error or cancel state was passed
        // through along the way.
        assertEquals(listOf(ExecutingState, FinishedState), receiveSide.states)
        assertEquals(listOf(ExecutingState, FinishedState), sendSide.states)
        for (item in items) {
            assertArrayEquals(item.file.readBytes(), File(dir, "dst/${item.name}").readBytes())
        }
        // Both files must start and finish in the order they were listed, on both ends.
        assertEquals(listOf("small.txt", "large.bin"), receiveSide.started)
        assertEquals(listOf("small.txt", "large.bin"), receiveSide.done)
        assertEquals(listOf("small.txt", "large.bin"), sendSide.done)
        // The last progress value equals the large file's full length. Progress is therefore a
        // running byte count within the current file, not a per-chunk delta.
        assertEquals(items[1].file.length(), receiveSide.progress.last())
        assertTrue(receiveSide.progress.size > 2)
        assertTrue(sendSide.progress.contains(items[1].file.length()))
        // The collected speeds go into the failure message. At least one must carry a KB/s or MB/s
        // unit.
        assertTrue("$speeds", speeds.any { it.endsWith("MB/s") || it.endsWith("KB/s") })
    }

    @Test
    fun senderThatClosesMidTransferEndsTheReceiverInError() {
        // 24 MiB keeps the transfer running long enough to be cut off midway.
        val items = listOf(sourceFile("big.bin", 24 * 1024 * 1024))
        val (sender, _, recorders) = startBoth(items)
        val receiveSide = recorders.second
        // Drop every connection of the sender once the first bytes are in.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 5 ms for up to 10 s until the receiver reports a positive byte count. If the
        // deadline passes, the close still runs.
        while (receiveSide.progress.none { it > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(5)
        sender.clientTaskRef.get()!!.close()

        assertTrue(receiveSide.end.await(10, TimeUnit.SECONDS))
        val end = receiveSide.states.last()
        // A range in flight sees its connection close; one not yet opened finds no sender to connect to.
        assertTrue("$end", end is ErrorState && (end.message.startsWith("Connection closed") || end.message.startsWith("Connect error")))
    }

    @Test
    fun receiverThatCancelsMidTransferEndsTheSenderInRemoteError() {
        val items = listOf(sourceFile("big.bin", 24 * 1024 * 1024))
        val (_, downloader, recorders) = startBoth(items)
        val (sendSide, receiveSide) = recorders
        // Cancel once all six range connections are up, so that none is still being set up: the
        // file cannot be complete before then.
        val deadline = System.currentTimeMillis() + 10_000
        // A missing task counts as zero connections. The loop stops after 10 s even if six
        // connections never appear.
        while ((downloader.currentTask.get()?.connectionQueue?.size ?: 0) < 6 && System.currentTimeMillis() < deadline) Thread.sleep(5)
        // Closing the downloader mid-transfer must show up as Canceled on the receiving side, and
        // as a remote error carrying "Canceled" on the sending side.
        downloader.close()

        assertTrue(sendSide.end.await(10, TimeUnit.SECONDS))
        assertEquals(CanceledState, receiveSide.states.last())
        assertEquals(RemoteErrorState("Canceled"), sendSide.states.last())
    }
}
