/*
 * Turns a file's byte count into a speed text on a fixed 400 ms tick. progress holds the latest
 * count and lastProgress the count at the previous tick; their difference is scaled to bytes per
 * second, formatted and sent to every listener. ManagerRunnable and ProgressRunnable are the tasks
 * that start, reset and feed it, and stop cancels the tick on the shared single-thread executor.
 */
package app.filesender

import app.payload.ThreadFactoryImpl
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Speed calculator: while started it turns the progress of the current file into a speed text
 * every 400 ms and hands it to its listeners. Its work runs on [executor].
 */
class TransferManager {
    private val listeners = CopyOnWriteArrayList<ManagerListener>()
    private val progressPending = AtomicBoolean(false)
    private val progress = AtomicLong(0L)
    private val lastProgress = AtomicLong(0L)
    private var future: ScheduledFuture<*>? = null

    fun listeners(): MutableList<ManagerListener> = listeners

    /** True while a progress update waits on the executor. */
    fun getProgressPending(): AtomicBoolean = progressPending

    fun start() {
        // A second start while a tick is scheduled keeps the existing one.
        if (future != null) return
        future = executor.scheduleAtFixedRate({
            val now = progress.get()
            // Example: 1,048,576 bytes moved since the last tick gives 1,048,576 × 1000 / 400 =
            // 2,621,440 B/s, shown as "2.50 MB/s"; a count lower than the last one gives 0 instead
            // of a negative speed.
            val bytesPerSecond = (now - lastProgress.getAndSet(now)).coerceAtLeast(0L) * 1000L / INTERVAL_MS
            val speed = formatSpeed(bytesPerSecond)
            for (listener in listeners) listener.onSpeedUpdated(speed)
        }, INTERVAL_MS, INTERVAL_MS, TimeUnit.MILLISECONDS)
    }

    /** A new file starts from zero. */
    fun reset() {
        progress.set(0L)
        lastProgress.set(0L)
    }

    fun updateProgress(bytes: Long) {
        progress.set(bytes)
        progressPending.set(false)
    }

    fun stop() {
        executor.execute {
            future?.cancel(false)
            future = null
        }
    }

    companion object {
        private const val INTERVAL_MS = 400L

        val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(ThreadFactoryImpl(3))

        /**
         * Uses binary units: 1500 gives "1.46 KB/s", and below 1024 the whole byte count is shown.
         */
        fun formatSpeed(bytesPerSecond: Long): String = when {
            bytesPerSecond >= 1024L * 1024L -> String.format(Locale.US, "%.2f MB/s", bytesPerSecond / (1024.0 * 1024.0))
            bytesPerSecond >= 1024L -> String.format(Locale.US, "%.2f KB/s", bytesPerSecond / 1024.0)
            else -> "$bytesPerSecond B/s"
        }
    }
}

/** Kind 1 starts the manager, kind 0 resets it for a new file. */
class ManagerRunnable(private val manager: TransferManager, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) manager.start() else manager.reset()
    }
}

/** Hands the latest progress to the manager. */
class ProgressRunnable(private val manager: TransferManager, private val progress: Long) : Runnable {
    override fun run() {
        manager.updateProgress(progress)
    }
}
