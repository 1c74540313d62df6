/*
 * compareAndSet lets only the connection that first flips started attach, even when several arrive
 * at once; every later one is closed.
 */
package app.listeners

import app.connection.ConnectionManager
import app.task.ClientTask
import java.util.concurrent.atomic.AtomicBoolean

/** Server role: the first client becomes the control link, later ones are turned away. */
class ServerEventListener(
    private val started: AtomicBoolean,
    private val connection: ConnectionManager,
) : (ClientTask) -> Unit {
    override fun invoke(child: ClientTask) {
        if (started.compareAndSet(false, true)) connection.attach(child) else child.close()
    }
}
