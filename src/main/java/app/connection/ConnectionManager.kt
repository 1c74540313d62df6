/*
 * Holds one control link's state in an atomic reference and tells every listener about each
 * change. attach wraps a client task, adds five answering pipelines and a close-on-disconnect
 * observer, then marks the link connected. Entering ActiveState starts the heartbeat. sendRequest
 * checks the state before every outgoing call, and close stops the heartbeat, client and server
 * before reporting NoConnectionState.
 */
package app.connection

import app.net.session.ActiveConnection
import app.payload.TransferPipeline
import app.payload.TransferTask
import app.server.SocketServer
import app.task.ClientTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.payload.ThreadFactoryImpl
import app.dispatch.HeartbeatCallback

/**
 * The control link between the two phones. The server role binds and takes one client, the client
 * role connects; the client then sends the handshake and both sides are active. Requests go
 * through [sendRequest]; the peer's requests are answered by the [Transmitter]s and the two
 * handlers. While active a heartbeat runs every [interval] ms.
 */
class ConnectionManager(
    val downloadFilesRequest: RequestHandler,
    val sendFilesRequest: RequestHandler,
) {
    val interval = 3000L
    @JvmField
    val listeners = CopyOnWriteArrayList<ConnectionCallback>()
    private val state = AtomicReference<ConnectionState>(NoConnectionState.INSTANCE)

    /** The running heartbeat. */
    val timeoutFuture = AtomicReference<ScheduledFuture<*>?>(null)
    val client = AtomicReference<TransferTask?>(null)
    val serverRef = AtomicReference<SocketServer?>(null)

    fun currentState(): ConnectionState = state.get()

    fun setState(newState: ConnectionState) {
        val old = state.getAndSet(newState)
        // getAndSet swaps atomically. A state equal to the old one stops here, before the
        // heartbeat or the listeners see it.
        if (old == newState) return
        if (newState is ActiveState) startHeartbeat()
        // Listeners run on the caller's thread. The copy-on-write list lets a listener be added
        // while this loop runs, without disturbing the loop.
        for (listener in listeners) listener.onStateChanged(newState)
    }

    fun addObserver(observer: ConnectionCallback) {
        listeners.add(observer)
    }

    /** Takes [task] as the link: serves the peer's requests and ends the link when it closes. */
    fun attach(task: ClientTask) {
        val link = TransferTask(task)
        // The supplier's index picks what it builds: indexes 1 to 5 are cast to pipelines here,
        // and index 0 below is cast to the observer.
        for (index in 1..5) link.servers.add(SwitchTaskSupplier(this, index)() as TransferPipeline)
        task.addObserver(SwitchTaskSupplier(this, 0)() as ConnectionTask)
        // The link is stored before setState, so a listener reacting to ConnectedState can already
        // send through sendRequest.
        client.set(link)
        setState(ConnectedState.INSTANCE)
        // The peer may already be gone.
        if (task.state.get() !is ActiveConnection) close()
    }

    /**
     * Runs [action] on the link; needActive asks for a finished handshake (the handshake itself
     * only needs the link).
     */
    fun sendRequest(needActive: Boolean, callback: FileTransferCallback<*>, action: (Any, Any?) -> Any?) {
        val link = client.get()
        val current = currentState()
        // needActive false, as for the handshake, also accepts ConnectedState. A heartbeat sent in
        // ConnectedState is refused through onError.
        val ready = if (needActive) current is ActiveState else current is ConnectedState || current is ActiveState
        if (link == null || !ready) {
            callback.onError("Error state: $current")
            return
        }
        action(link, (current as? ActiveState)?.handshake)
    }

    private fun startHeartbeat() {
        // A fixed delay counts from the end of each run. With 3000 ms, the first beat comes after
        // 3 s and later ones come at least 3 s apart.
        val heartbeat = heartbeatTimer.scheduleWithFixedDelay({
            // Request 10 with no payload; a missed answer ends the link.
            sendRequest(true, HeartbeatCallback(this, 1)) { link, handshake -> DashboardActionLambda(this, 0)(link, handshake!!) }
        }, interval, interval, TimeUnit.MILLISECONDS)
        // The replaced future is cancelled, so re-entering ActiveState never leaves an earlier
        // heartbeat running.
        timeoutFuture.getAndSet(heartbeat)?.cancel(true)
    }

    /** Ends the link and the server; observers see NoConnectionState. */
    fun close() {
        // Each field is taken with getAndSet, so a second close finds null and closes nothing
        // twice. setState then skips the listeners if the state is already NoConnectionState.
        timeoutFuture.getAndSet(null)?.cancel(true)
        client.getAndSet(null)?.client?.close()
        serverRef.getAndSet(null)?.close()
        setState(NoConnectionState.INSTANCE)
    }

    private companion object {
        /**
         * Shared by all instances, so heartbeats of different links run one after another on this
         * single thread.
         */
        val heartbeatTimer = Executors.newSingleThreadScheduledExecutor(ThreadFactoryImpl(0))
    }
}
