package callbacks

import kotlinx.coroutines.CancellableContinuation

/** Holds the continuation of a caller waiting for a dialog's result. */
open class ContinuationWrapper(@JvmField val continuation: CancellableContinuation<Any?>)
