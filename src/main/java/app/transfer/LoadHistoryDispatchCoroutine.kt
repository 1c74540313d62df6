/*
 * Adapts LoadHistoryCoroutine to a suspend (CoroutineScope) -> Unit so it can be handed to launch
 * as a block, and runs the load on the IO dispatcher.
 */
package app.transfer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHistoryDispatchCoroutine(
    private val transporter: TransferSendingFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form SessionStartJob launches it in. */
    constructor(transporter: TransferSendingFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(transporter)

    /**
     * The scope argument is ignored; invoking does exactly what run does.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) {
            LoadHistoryCoroutine(transporter).run()
        }
    }
}
