/*
 * Reacts only to ConnectionError: it logs the error and passes the message to session.reportError.
 * Every other state is ignored.
 */
package app.connection

import android.util.Log
import app.filesender.FileSender
import app.net.session.ConnectionError
import app.net.session.ConnectionState

/** Watches a file sender's server: a server that cannot bind ends the transfer. */
class ConnectionLambda(private val session: FileSender) : (ConnectionState) -> Unit {
    override fun invoke(state: ConnectionState) {
        if (state is ConnectionError) {
            // With no throwable the message ends in "null".
            val message = "Bind address fail: ${state.throwable?.message}"
            Log.e("FileSender", message, state.throwable)
            session.reportError(message)
        }
    }
}
