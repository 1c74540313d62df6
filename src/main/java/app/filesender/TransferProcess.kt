/*
 * Base of the sender and downloader. Steps are submitted to a one-thread executor, so they run one
 * at a time in submission order, while network work runs in scope on the IO dispatcher. newState
 * is the only way forward, and moving to any state other than Executing cancels scope and calls
 * release.
 */
package app.filesender

import app.payload.ThreadFactoryImpl
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * What [FileSender] and [FileDownloader] share: the state (Idle, Executing, then one end state),
 * its observers, one thread that runs their steps in order, and a scope for the network work.
 */
abstract class TransferProcess {
    @JvmField
    val stateRef = AtomicReference<TransferState>(IdleState)
    @JvmField
    val observers = CopyOnWriteArrayList<TransferListener>()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Core and maximum size 1 with an unbounded queue keep steps in order; the daemon thread ends
     * after one idle second, and a new one starts on the next submit.
     */
    private val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue(), ThreadFactoryImpl(2))
        .apply { allowCoreThreadTimeOut(true) }

    fun currentState(): TransferState = stateRef.get()

    fun getState(): AtomicReference<TransferState> = stateRef

    /**
     * An exception thrown by step is kept in the returned Future rather than thrown here.
     */
    fun execute(step: () -> Unit): Future<*> = executor.submit(step)

    /** Moves on from Idle or Executing; an end state is final and releases the work. */
    fun newState(state: TransferState) {
        synchronized(this) {
            val old = stateRef.get()
            // Equal data classes count as the same state, so ErrorState("x") reported twice
            // notifies only once.
            if (old == state || (old !is IdleState && old !is ExecutingState)) return
            stateRef.set(state)
        }
        for (observer in observers) observer.onStateChanged(state)
        if (state !is ExecutingState) {
            scope.cancel()
            release()
        }
    }

    /** Ends in ErrorState with [message]. */
    abstract fun reportError(message: String)

    /** Ends in CanceledState. */
    abstract fun close()

    /** Why this side stopped, for the peer; null when it finished or the peer stopped first. */
    protected fun stopMessage(): String? = when (val state = currentState()) {
        is ErrorState -> state.message
        CanceledState -> "Canceled"
        else -> null
    }

    protected abstract fun release()
}

/** Runs [then] once a request is answered or has failed, whichever the answer. */
class AfterResult(private val then: () -> Unit) : app.connection.FileTransferCallback<Unit> {
    override fun onSuccess(data: Unit) = then()

    override fun onError(errorMsg: String) = then()
}
