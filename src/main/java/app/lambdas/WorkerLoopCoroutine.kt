package app.lambdas

import java.util.concurrent.atomic.AtomicInteger
import zc.f1_2
import zc.w0_2

/** Receives and consumes queued messages one at a time until the pending-message counter drops to zero. */
@Suppress("UNCHECKED_CAST")
suspend fun workerLoop(holder: t3.h_2) {
    // At least one message must be counted before the loop starts. The counter drops by one per
    // consumed message, and the loop stops when it reaches zero.
    check((holder.z as AtomicInteger).get() > 0)
    do {
        // Stops with the job's cancellation exception once the scope is no longer active
        val ctxJob = (holder.b as zc.v_2).n().o(y1.u_2.X) as w0_2?
        if (ctxJob != null && !ctxJob.isActive) throw (ctxJob as f1_2).K()
        val consumeMessage = holder.f as suspend (Any?) -> Any?
        val channel: bd.r_2 = holder.i as bd.g_2
        consumeMessage(channel.f())
    } while ((holder.z as AtomicInteger).decrementAndGet() != 0)
}
