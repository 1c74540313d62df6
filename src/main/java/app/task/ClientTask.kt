/*
 * Wraps one Netty channel. create installs an optional IdleStateHandler, the frame codec and the
 * inner Handler on the pipeline, and connect builds a client channel on the shared event loop and
 * suspends until the connect future completes. Handler feeds received frames to data observers,
 * buffering them in unread until the first observer arrives. It turns inactivity, exceptions and
 * idle timeouts into one end state through newState, so state leaves ActiveConnection at most once
 * and each state observer hears that move once.
 */
package app.task

import app.net.addFrameCodec
import app.net.session.ActiveConnection
import app.net.session.ConnectionClosed
import app.net.session.ConnectionError
import app.net.session.ConnectionState
import app.net.session.PackageData
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateEvent
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.DefaultThreadFactory
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One TCP connection carrying [PackageData] frames: a child accepted by a server or a client
 * connected to a peer. Observers hear its state and the frames it receives.
 */
class ClientTask(val channel: Channel) {
    val state = AtomicReference<ConnectionState>(ActiveConnection(channel))
    private val stateObservers = CopyOnWriteArrayList<(ConnectionState) -> Unit>()
    private val dataObservers = CopyOnWriteArrayList<(PackageData) -> Unit>()
    /**
     * Guarded by synchronizing on itself, which makes adding the first observer and draining the
     * buffer atomic against channelRead0.
     */
    private val unread = ArrayDeque<PackageData>()

    fun addObserver(observer: (ConnectionState) -> Unit) {
        stateObservers.add(observer)
    }

    /** Frames that came before the first data observer are handed to it. */
    fun addDataObserver(observer: (PackageData) -> Unit) {
        synchronized(unread) {
            dataObservers.add(observer)
            // Draining inside the lock keeps order: a frame read meanwhile waits on the lock and
            // then goes to observers after the buffered ones.
            while (unread.isNotEmpty()) observer(unread.removeFirst())
        }
    }

    fun isActive(): Boolean = state.get() is ActiveConnection

    fun send(data: PackageData): ChannelFuture = channel.writeAndFlush(data)

    fun close() {
        channel.close()
    }

    private fun newState(newState: ConnectionState) {
        // Only the first end state counts: an error is followed by the close it causes.
        val old = state.get()
        // If compareAndSet fails, another thread already changed the state, so observers are never
        // told twice.
        if (old !is ActiveConnection || !state.compareAndSet(old, newState)) return
        for (observer in stateObservers) observer(newState)
    }

    private inner class Handler : SimpleChannelInboundHandler<PackageData>() {
        override fun channelRead0(ctx: ChannelHandlerContext, msg: PackageData) {
            synchronized(unread) {
                if (dataObservers.isEmpty()) {
                    unread.addLast(msg)
                    return
                }
            }
            // Observers run on the channel's event-loop thread outside the lock, so a slow
            // observer delays further reads on this channel.
            for (observer in dataObservers) observer(msg)
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            newState(ConnectionClosed.INSTANCE)
        }

        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            newState(ConnectionError(cause))
            ctx.close()
        }

        override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
            // Nothing was read for the idle limit: the peer is gone.
            if (evt is IdleStateEvent) {
                newState(ConnectionError(Throwable("Connection idle")))
                ctx.close()
            } else {
                super.userEventTriggered(ctx, evt)
            }
        }
    }

    companion object {
        /**
         * Created on first use and shared by every connection; 0 lets Netty pick its default
         * thread count, and the threads are daemons.
         */
        val eventLoop by lazy { NioEventLoopGroup(0, DefaultThreadFactory("TransferNetty", true)) }

        /** Puts the frame codec and a new task on the channel; [idleLimitMs] <= 0 means no limit. */
        fun create(channel: SocketChannel, idleLimitMs: Long): ClientTask {
            val task = ClientTask(channel)
            // Only 1 to Int.MAX_VALUE - 1 installs the handler: 30000 gives a 30 s reader idle
            // timeout, while 0, a negative value or anything larger gives none.
            if (idleLimitMs in 1 until Int.MAX_VALUE) {
                channel.pipeline().addLast(IdleStateHandler(idleLimitMs, 0, 0, TimeUnit.MILLISECONDS))
            }
            channel.pipeline().addFrameCodec().addLast(task.Handler())
            return task
        }

        /** Connects to [address]:[port]; fails with the connect error. */
        suspend fun connect(address: InetAddress, port: Int, idleLimitMs: Long): ClientTask {
            val task = AtomicReference<ClientTask>()
            val future = Bootstrap().group(eventLoop)
                .channel(NioSocketChannel::class.java)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
                .handler(object : ChannelInitializer<SocketChannel>() {
                    override fun initChannel(ch: SocketChannel) {
                        // initChannel runs when the channel registers, before the connect
                        // completes, so task is set before the listener reads it.
                        task.set(create(ch, idleLimitMs))
                    }
                })
                .connect(InetSocketAddress(address, port))
            return suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation { future.channel().close() }
                // Cancelling the caller closes the channel; a connect failure, including the 5000
                // ms connect timeout, resumes with its cause.
                future.addListener {
                    if (it.isSuccess) cont.resume(task.get()) else cont.resumeWithException(it.cause())
                }
            }
        }
    }
}
