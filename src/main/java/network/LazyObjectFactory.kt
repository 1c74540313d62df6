/*
 * Supplies zero-argument factories whose invoke builds a fresh object chosen by switchId: a
 * network request, a mutex, executors, blocking deques, atomic values or a concurrent map. The
 * companion holds one shared factory per id, but each call returns a new instance, so a caller
 * that needs one shared object must keep the first result. invoke hands most ids to the create
 * helpers, which branch on the same switchId again. Calling a helper from a factory of another
 * kind therefore falls to that helper's else branch.
 */
package network

import android.net.NetworkRequest
import app.net.session.NotExecuted
import app.payload.ThreadFactoryImpl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

// Each shared instance builds a different object, chosen by switchId.
class LazyObjectFactory(val switchId: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Ids 0 to 29 are listed here, except 6. The field names are labels only; the type that gets
     * built is fixed by invoke's branches for that id.
     */
    companion object {
        @JvmField val networkRequestFactory = LazyObjectFactory(0)
        @JvmField val stateFlowFactory = LazyObjectFactory(1)

        @JvmField val scheduledExecutorFactory = LazyObjectFactory(2)
        @JvmField val executorFactory = LazyObjectFactory(3)

        @JvmField val atomicLongFactory = LazyObjectFactory(4)

        @JvmField val dequeFactory = LazyObjectFactory(5)

        @JvmField val concurrentMapFactory = LazyObjectFactory(7)

        @JvmField val retryDequeFactory = LazyObjectFactory(8)
        @JvmField val ioExecutorFactory = LazyObjectFactory(9)

        @JvmField val pendingDequeFactory = LazyObjectFactory(10)
        @JvmField val sendDequeFactory = LazyObjectFactory(11)

        @JvmField val flagFactory = LazyObjectFactory(12)
        @JvmField val lockDequeFactory = LazyObjectFactory(13)

        @JvmField val mainExecutorFactory = LazyObjectFactory(14)

        @JvmField val channelFlagFactory = LazyObjectFactory(15)

        @JvmField val referenceFactory = LazyObjectFactory(16)
        @JvmField val secondaryReferenceFactory = LazyObjectFactory(17)

        @JvmField val backgroundExecutorFactory = LazyObjectFactory(18)
        @JvmField val scheduledExecutorFactory2 = LazyObjectFactory(19)

        @JvmField val timeoutFlagFactory = LazyObjectFactory(20)
        @JvmField val flagFactory2 = LazyObjectFactory(21)

        @JvmField val referenceFactory3 = LazyObjectFactory(22)
        @JvmField val referenceFactory4 = LazyObjectFactory(23)

        @JvmField val dequeFactory2 = LazyObjectFactory(24)
        @JvmField val dequeFactory3 = LazyObjectFactory(25)

        @JvmField val atomicBooleanFactory = LazyObjectFactory(26)
        @JvmField val atomicBooleanFactory2 = LazyObjectFactory(27)

        @JvmField val referenceFactory5 = LazyObjectFactory(28)
        @JvmField val atomicBooleanFactory3 = LazyObjectFactory(29)
    }

    override fun invoke(): Any {
        // Ids without their own branch, such as 6, fall to else and get a new AtomicLong starting
        // at 0.
        return when (switchId) {
            // The request matches a network that has either of the two added transport types.
            0 -> NetworkRequest.Builder()
                .addTransportType(1)
                .addTransportType(3)
                .build()

            // Starts unlocked.
            1 -> Mutex(false)

            2 -> createScheduledExecutor()

            3 -> createExecutor()

            4 -> AtomicLong(0L)

            5 -> createDeque()

            7 -> ConcurrentHashMap<Any, Any>()

            8 -> createDeque()

            9 -> createExecutor()

            10 -> createAtomicBoolean()

            11 -> createDeque()

            12 -> createAtomicReference()

            13 -> createDeque()

            14 -> createExecutor()

            15 -> createAtomicBoolean()

            16 -> createDeque()

            17 -> createAtomicReference()

            18 -> createExecutor()

            19 -> createScheduledExecutor()

            20 -> createAtomicBoolean()

            21 -> createAtomicBoolean()

            22 -> createAtomicReference()

            23 -> createAtomicReference()

            24 -> createDeque()

            25 -> createAtomicBoolean()

            26 -> createAtomicBoolean()

            27 -> createAtomicBoolean()

            28 -> createAtomicReference()

            else -> AtomicLong(0L)
        }
    }

    /**
     * Each result wraps Dispatchers.IO, so its work runs on that dispatcher.
     */
    fun createExecutor(): Executor {
        // Ids 3, 9, 14 and 18 all end here and get equivalent executors. Tasks handed to them run
        // on Dispatchers.IO threads, not on the caller's thread.
        return when (switchId) {
            9, 3, 14 -> Dispatchers.IO.asExecutor()

            else -> Dispatchers.IO.asExecutor()
        }
    }

    fun createDeque(): LinkedBlockingDeque<Any> {
        return when (switchId) {
            // Every deque id, whether 5, 8, 11, 13, 16, 24 or 25, gets an unbounded
            // LinkedBlockingDeque, so put never waits for free space.
            5, 8, 11, 13, 16 -> LinkedBlockingDeque<Any>()
            else -> LinkedBlockingDeque<Any>()
        }
    }

    fun createScheduledExecutor(): ScheduledExecutorService {
        return when (switchId) {
            // Id 2 gets a pool with two core threads made by ThreadFactoryImpl(0). Id 19 reaches
            // else and gets one thread from ThreadFactoryImpl(1). Core threads of these pools stay
            // alive until shutdown, and each call starts a separate pool.
            2 -> Executors.newScheduledThreadPool(
                2,
                ThreadFactoryImpl(0)
            )

            else -> Executors.newScheduledThreadPool(
                1,
                ThreadFactoryImpl(1)
            )
        }
    }

    fun createAtomicBoolean(): AtomicBoolean {
        return when (switchId) {
            // Every flag starts false. Ids 10, 15, 20, 21, 25 and 26 are listed, and 27 arrives
            // through else with the same result.
            10, 25, 26, 20, 21, 15 -> AtomicBoolean(false)
            else -> AtomicBoolean(false)
        }
    }

    fun createAtomicReference(): AtomicReference<Any?> {
        return when (switchId) {
            // Ids 12 and 17 start out holding NotExecuted.INSTANCE rather than null. Ids 22, 23
            // and 28 start out holding null.
            12, 17 -> AtomicReference<Any?>(NotExecuted.INSTANCE)
            22, 23 -> AtomicReference(null)
            else -> AtomicReference(null)
        }
    }
}
