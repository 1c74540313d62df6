/*
 * Requires NoConnectionState, otherwise check throws IllegalStateException. It moves to
 * RequestingState and connects with three times interval; on any failure, cancellation included,
 * it returns to NoConnectionState and rethrows, so a later call can try again.
 */
package app.net

import app.connection.ConnectionManager
import app.connection.NoConnectionState
import app.connection.RequestingState
import app.task.ClientTask
import java.net.InetAddress

/** Client role: connects the control link to the peer at [address]. */
suspend fun ConnectionManager.connect(address: InetAddress) {
    check(currentState() is NoConnectionState) { "Error state: ${currentState()}" }
    setState(RequestingState.INSTANCE)
    val task = try {
        ClientTask.connect(address, NetSettings.explorePort, interval * 3)
    } catch (e: Throwable) {
        setState(NoConnectionState.INSTANCE)
        throw e
    }
    attach(task)
}
