/*
 * Opens a link to the other device and runs the handshake, publishing each outcome to
 * `transporterRef.stateHolder`. `run` calls `createConnection` first and calls `handshake` only if
 * that succeeds. Any failure replaces the state with `closeTransport`. When `bindFirst` is true,
 * the code binds to `localAddress` and then runs `ConnectCoroutine`; otherwise it connects to
 * `remoteAddress` and sends a handshake request. After a successful handshake, the session stays
 * open until a `ConnectionStateListener` resumes the suspended call, and then the state is closed.
 */
package app.transfer

import android.util.Log
import app.connection.ConnectionStateListener
import app.connection.ContinuationCallback
import app.connection.Handshake
import app.connection.HandshakeTaskLambda
import app.lambdas.SwitchLambda
import app.net.connect
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import java.net.InetAddress
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class ConnectionSetupCoroutine(
    private val bindFirst: Boolean?,
    private val localAddress: InetAddress?,
    private val remoteAddress: InetAddress?,
    private val transporterRef: FragmentTransporter
) {

    suspend fun run() {
        val fail = createConnection().exceptionOrNull()
        if (fail != null) {
            Log.d("QRCodeServerDialog", "Start remoteAddress address: $remoteAddress")
            Log.d("QRCodeServerDialog", "Start localAddress address: $localAddress")
            Log.e(TAG, "Create connection fail: ${fail.message}", fail)
            // A failed connection never reaches `handshake`, so no handshake result is ever
            // published for it.
            transporterRef.stateHolder.updateState(closeTransport)
            return
        }
        Log.d(TAG, "Create connection success!!")
        handshake()
    }

    private suspend fun createConnection(): Result<Unit> {
        val transporter = transporterRef
        // A null or false `bindFirst` takes the connect path below.
        if (bindFirst == true) {
            // bind to the local address
            val address = localAddress
            Log.d(TAG, "Start bind address: $address")
            return runCatching<Unit> {
                // If binding takes over 5 s, `withTimeout` throws, and `runCatching` turns that
                // into a failed `Result`.
                withTimeout(5000L) { app.transfer.BindServerCoroutine(address, transporter.exploreClient).run() }
            }
        }
        // connect to the remote address, up to 6 attempts, each after a 200 ms pause
        Log.d(TAG, "Start connect address: $remoteAddress")
        // The loop decrements before it tests. After the sixth failure `attempts` reaches 0 and
        // the loop stops, so there are six tries in all, with 1.2 s of pauses.
        var attempts = 6
        var result: Result<Unit>
        do {
            delay(200L)
            val address = remoteAddress
            result = if (address != null) {
                runCatching<Unit> { transporter.exploreClient.connect(address) }
            } else {
                // A null `remoteAddress` counts as success at once, with no connect call.
                Result.success(Unit)
            }
        } while (result.isFailure && --attempts > 0)
        return result
    }

    private suspend fun handshake() {
        val transporter = transporterRef
        Log.d(TAG, "Start handshake.")
        val handshakeResult = runCatching<Handshake> {
            if (bindFirst == true) {
                // The handshake on the bind path must finish within 3 s, or the timeout fails it.
                withTimeout(3000L) { app.transfer.ConnectCoroutine(transporter.exploreClient).run() }
            } else {
                val connection = transporter.exploreClient
                // Suspends until the `ContinuationCallback` shared by the request and its task
                // lambda resumes it with a `Handshake` or an error.
                suspendCancellableCoroutine { continuation ->
                    val callback = ContinuationCallback(continuation)
                    connection.sendRequest(false, callback, HandshakeTaskLambda(connection, callback))
                }
            }
        }
        val fail = handshakeResult.exceptionOrNull()
        if (fail != null) {
            // A cancelled coroutine stops here instead of publishing a failed handshake.
            currentCoroutineContext().ensureActive()
            Log.e(TAG, "Handshake fail: ${fail.message}", fail)
            transporter.stateHolder.updateState(closeTransport)
            return
        }
        val connResult = handshakeResult.getOrThrow()
        Log.d(TAG, "Handshake success!!")
        transporter.stateHolder.updateState(SwitchLambda(connResult, 21) as (TransportState) -> TransportState)
        val connection = transporter.exploreClient
        // The message listener is attached before the wait below, so messages arriving during the
        // session reach the transporter.
        connection.addObserver(TransporterMessageListener(transporter))
        // suspends until the observer resumes it
        suspendCancellableCoroutine<Unit> { continuation ->
            connection.addObserver(ConnectionStateListener(continuation, connection, 0))
        }
        // This runs only after `ConnectionStateListener` resumes the continuation.
        transporter.stateHolder.updateState(closeTransport)
    }
}

private const val TAG = "FileTransporterActivity"

/** Same state with connectionStatus set to Closed (the messages kept). */
private val closeTransport: (TransportState) -> TransportState =
    { state: TransportState -> TransportState.copy(state, Closed.INSTANCE, null, 2) }
