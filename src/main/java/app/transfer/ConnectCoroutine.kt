package app.transfer

import app.connection.ConnectionManager
import app.connection.ConnectionStateListener
import app.connection.Handshake
import kotlinx.coroutines.suspendCancellableCoroutine

class ConnectCoroutine(
    private val connection: ConnectionManager
) {
    /**
     * This completes only when the ConnectionStateListener resumes the continuation with the
     * peer's handshake; until then the caller stays suspended unless cancelled.
     */
    suspend fun run() = suspendCancellableCoroutine<Handshake> {
        connection.addObserver(ConnectionStateListener(it, connection, 1))
    }
}
