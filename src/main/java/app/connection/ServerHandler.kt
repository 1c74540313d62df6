/*
 * The finished flag, shared with the caller, lets only the first state reach callback: success for
 * an active connection, an error for anything else.
 */
package app.connection

import app.net.session.ActiveConnection
import app.net.session.ConnectionState

/** Server role: reports the bind result once; a server that ends takes the link down with it. */
class ServerHandler(
    private val connection: ConnectionManager,
    private val finished: java.util.concurrent.atomic.AtomicBoolean,
    private val callback: FileTransferCallback<Unit>,
) : (ConnectionState) -> Unit {
    override fun invoke(state: ConnectionState) {
        if (state is ActiveConnection) {
            if (finished.compareAndSet(false, true)) callback.onSuccess(Unit)
            return
        }
        // A non-active state after a success reports nothing more but still closes the link.
        if (finished.compareAndSet(false, true)) callback.onError("Bind fail: $state")
        connection.close()
    }
}
