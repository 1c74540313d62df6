/*
 * Any state other than ActiveConnection calls owner.close. Repeated calls do nothing more, since
 * close clears its fields with getAndSet.
 */
package app.connection

import app.net.session.ActiveConnection
import app.net.session.ConnectionState

/** Watches the control link's connection and ends the link when the connection ends. */
class ConnectionTask(private val owner: ConnectionManager) : (ConnectionState) -> Unit {
    override fun invoke(state: ConnectionState) {
        if (state !is ActiveConnection) owner.close()
    }
}
