/*
 * Starts a socket server on the given address and suspends the caller until the
 * ContinuationCallback built from its continuation is resumed. It is resumed either by the
 * server's ServerHandler observer or at once with an error when the connection is not idle.
 */
package app.transfer

import app.connection.ConnectionManager
import app.connection.ContinuationCallback
import app.connection.NoConnectionState
import app.connection.RequestingState
import app.connection.ServerHandler
import app.listeners.ServerEventListener
import app.net.NetSettings
import app.server.SocketServer
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

class BindServerCoroutine(
    private val bindAddress: InetAddress?,
    private val connection: ConnectionManager
) {
    suspend fun run() {
        // With no address, nothing is started and run returns without suspending.
        if (bindAddress == null) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val callback = ContinuationCallback(continuation)
            // a server can only be started from the idle state
            if (connection.currentState() !is NoConnectionState) {
                callback.onError("Error state: " + connection.currentState())
            } else {
                val finished = AtomicBoolean(false)
                // A pending timeout is cancelled and cleared so it cannot fire against this new
                // request.
                val timeoutFuture = connection.timeoutFuture
                timeoutFuture.get()?.cancel(true)
                timeoutFuture.set(null)
                connection.client.get()?.client?.close()
                connection.setState(RequestingState.INSTANCE)
                val started = AtomicBoolean(false)
                // The third argument is three times the connection's interval, so an interval of 5
                // gives 15.
                val server = SocketServer(
                    bindAddress,
                    NetSettings.explorePort,
                    connection.interval * 3,
                    ServerEventListener(started, connection)
                )
                server.addObserver(ServerHandler(connection, finished, callback))
                server.start()
                // The previous server is closed only after the new one has started, and the new
                // one then takes its place in the shared reference.
                val serverRef = connection.serverRef
                serverRef.get()?.close()
                serverRef.set(server)
            }
        }
    }
}
