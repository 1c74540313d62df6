package app.transfer

import app.connection.IdleState
import app.connection.ResultCallback
import app.connection.ServerHandler
import app.connection.StartingState
import app.listeners.ServerEventListener
import app.server.SocketServer
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

class BindServerCoroutine(
    private val bindAddress: InetAddress?,
    private val transporter: FragmentTransporter
) {
    suspend fun run() {
        // Without an address, this returns at once without suspending or starting a server.
        if (bindAddress == null) return
        val connection = transporter.connectionState
        // This resumes only through callback; if the callback never fires, the call stays
        // suspended until cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val callback = ResultCallback(continuation, 0)
            // a server can only be started from the idle state
            if (connection.currentState() !is IdleState) {
                callback.onError("Error state: " + connection.currentState())
            } else {
                val finished = AtomicBoolean(false)
                // Any pending timeout is cancelled and any old client is closed before the state
                // leaves idle.
                val timeoutFuture = connection.timeoutFuture
                timeoutFuture.get()?.cancel(true)
                timeoutFuture.set(null)
                connection.client.get()?.close()
                // From here until the state returns to idle, any later call fails the idle check
                // above.
                connection.setState(StartingState)
                val started = AtomicBoolean(false)
                val server = SocketServer(
                    bindAddress,
                    2000,
                    connection.interval * 3,
                    ServerEventListener(started, connection, finished, callback, 1)
                )
                com.bumptech.glide.c_2.f(server, ServerHandler(connection, finished, callback, server, 2))
                server.start()
                // Any previous server is closed and replaced by the one just started.
                val serverRef = connection.serverRef
                serverRef.get()?.close()
                serverRef.set(server)
            }
        }
    }
}
