/*
 * Each factory counts from 1, giving names such as "Transfer-2-1"; daemon threads do not keep the
 * JVM running.
 */
package app.payload

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the transfer threads by [kind] and keeps them from holding the process open. */
class ThreadFactoryImpl(private val kind: Int) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread =
        Thread(r, "Transfer-$kind-${count.incrementAndGet()}").apply { isDaemon = true }
}
