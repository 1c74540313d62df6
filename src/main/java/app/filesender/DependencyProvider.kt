/*
 * Maps an integer kind to a newly built shared-state object: an atomic counter, flag or reference,
 * a blocking deque, a one-thread scheduled executor, a RecentViewModel over the app database, the
 * AdLauncher, or a Mutex. The companion object holds one named provider per kind, and callers
 * invoke it and cast the Any? result to the type that kind builds. Every invoke builds a fresh
 * instance except for the AdLauncher kinds, so state is shared only among holders of the same
 * returned object.
 */
package app.filesender

import app.dialog.CacheStore
import app.dialog.RecentViewModel
import app.payload.ThreadFactoryImpl
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads.AdLauncher
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils.MyApp
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/**
 * The kind is fixed at construction and only the when in invoke reads it; casting the result to a
 * type other than the one that kind builds fails with ClassCastException at the caller.
 */
class DependencyProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The atomics start at fixed values: this counter at 131072, references at null, flags
            // at false and longs at zero.
            0 -> AtomicInteger(131072)
            1 -> AtomicReference<Any?>(null)
            2 -> AtomicBoolean(false)
            3 -> AtomicReference<Any?>(null)
            4 -> LinkedBlockingDeque<Any>()
            5 -> AtomicBoolean(false)
            6 -> AtomicBoolean(false)
            7 -> AtomicBoolean(false)
            8 -> AtomicReference<Any?>(null)
            9 -> AtomicLong(0L)
            10 -> AtomicReference<Any?>(null)
            11 -> AtomicReference<Any?>(null)
            // Each invoke starts a separate pool, so tasks run one at a time only when they are
            // scheduled on the same returned executor.
            12 -> Executors.newScheduledThreadPool(1, ThreadFactoryImpl(2))
            13 -> AtomicLong(0L)
            14 -> AtomicBoolean(false)
            15 -> AtomicLong(0L)
            16 -> LinkedBlockingDeque<Any>()
            17 -> AtomicReference<Any?>(null)
            // Kinds 22 and 25 each wrap their own CacheStore over MyApp.database.dao(), which
            // must be usable by the time of the call.
            // Kinds 19 and 20 both hand out the one AdLauncher.
            19 -> AdLauncher
            20 -> AdLauncher
            22 -> {
                val repository = CacheStore(MyApp.database.dao())
                if (!RecentViewModel::class.java.isAssignableFrom(RecentViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                RecentViewModel(repository)
            }
            23 -> AtomicReference<Any?>(null)
            24 -> AtomicReference<Any?>(null)
            25 -> {
                val repository = CacheStore(MyApp.database.dao())
                if (!RecentViewModel::class.java.isAssignableFrom(RecentViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                RecentViewModel(repository)
            }
            26 -> AtomicReference<Any?>(null)
            27 -> AtomicReference<Any?>(null)
            else -> Mutex(false)
        }
    }

    /**
     * Only the kind decides the built type. The entries that the transfer dialogs use are named for
     * what they keep there.
     */
    companion object {
        /**
         * Invoking one name twice gives two distinct instances for every kind except 19 and 20.
         */
        val chunkSize = DependencyProvider(0)
        val pendingTarget = DependencyProvider(1)
        val cancelFlag = DependencyProvider(2)
        val currentFileRef = DependencyProvider(3)
        val transferQueue = DependencyProvider(4)
        val retryFlag = DependencyProvider(5)
        val progressCounter = DependencyProvider(6)
        val activeFlag = DependencyProvider(7)
        val pauseFlag = DependencyProvider(8)
        val totalBytes = DependencyProvider(9)
        val completedFlag = DependencyProvider(10)
        val errorRef = DependencyProvider(11)
        val scheduledExecutor = DependencyProvider(12)
        val lastUpdate = DependencyProvider(13)
        val bufferRef = DependencyProvider(14)
        val startTime = DependencyProvider(15)
        val queueRef = DependencyProvider(16)
        val sessionRef = DependencyProvider(17)
        val adState = DependencyProvider(19)
        val adLoader = DependencyProvider(20)
        val receivingViewModel = DependencyProvider(22)
        val downloaderRef = DependencyProvider(23)
        val managerRef = DependencyProvider(24)
        val sendingViewModel = DependencyProvider(25)
        val stateRef = DependencyProvider(26)
        val channelRef = DependencyProvider(27)
        /**
         * Kind 28 has no branch of its own, so, like 18, 21 or any other unlisted kind, it yields
         * a new unlocked Mutex.
         */
        val premiumFlag = DependencyProvider(28)
    }
}
