/*
 * Reacts to a control-link answer: success does nothing, and any error closes the target, which
 * must be a ConnectionManager or the cast throws.
 */
package app.dispatch

import app.connection.ConnectionManager
import app.connection.FileTransferCallback

/**
 * Answer callback of a control-link request. Kind 1 is the heartbeat's (target: the
 * ConnectionManager): a reply keeps the link, an error or a missed reply ends it.
 */
class HeartbeatCallback(private val target: Any, private val kind: Int) : FileTransferCallback<Unit> {
    override fun onSuccess(data: Unit) {}

    override fun onError(errorMsg: String) {
        (target as ConnectionManager).close()
    }
}
