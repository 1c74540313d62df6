/*
 * Bridges the callback interface to a suspended coroutine. The isActive checks drop any result
 * that arrives after the first one or after cancellation.
 */
package app.connection

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] with a request's result, or with an exception carrying its error. */
class ContinuationCallback<T>(private val continuation: CancellableContinuation<T>) : FileTransferCallback<T> {
    override fun onSuccess(data: T) {
        if (continuation.isActive) continuation.resume(data)
    }

    override fun onError(errorMsg: String) {
        if (continuation.isActive) continuation.resumeWithException(Exception(errorMsg))
    }
}
