/*
 * Binds a Netty server on the shared ClientTask event loop and reports its own lifecycle to
 * observers: NotExecuted, then ActiveConnection after a successful bind and ConnectionClosed when
 * the channel closes, or ConnectionError if the bind fails. Accepted sockets are wrapped, tracked
 * in children so close can end them, and passed to newClient, for example a ServerEventListener.
 */
package app.server

import app.net.session.ActiveConnection
import app.net.session.ConnectionClosed
import app.net.session.ConnectionError
import app.net.session.ConnectionState
import app.net.session.NotExecuted
import app.task.ClientTask
import io.netty.bootstrap.ServerBootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * TCP server on [bindAddress]:[port]. Every accepted connection becomes a [ClientTask] handed to
 * [newClient]; the children get the idle limit [idleLimitMs].
 */
class SocketServer(
    private val bindAddress: InetAddress,
    private val port: Int,
    private val idleLimitMs: Long,
    private val newClient: (ClientTask) -> Unit,
) {
    val state = AtomicReference<ConnectionState>(NotExecuted.INSTANCE)
    private val observers = CopyOnWriteArrayList<(ConnectionState) -> Unit>()
    private val channel = AtomicReference<Channel?>(null)
    private val children = CopyOnWriteArrayList<ClientTask>()

    fun addObserver(observer: (ConnectionState) -> Unit) {
        observers.add(observer)
    }

    /**
     * Observers run on the thread that reports the change, here a Netty listener thread.
     */
    private fun newState(newState: ConnectionState) {
        state.set(newState)
        for (observer in observers) observer(newState)
    }

    fun start() {
        // SO_REUSEADDR lets the port be bound again while old connections on it linger in
        // TIME_WAIT.
        ServerBootstrap().group(ClientTask.eventLoop)
            .channel(NioServerSocketChannel::class.java)
            .option(ChannelOption.SO_REUSEADDR, true)
            .childHandler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    // Runs once per accepted socket, on its event loop, before newClient sees the
                    // child.
                    val child = ClientTask.create(ch, idleLimitMs)
                    children.add(child)
                    // The child is dropped from children whenever its observer fires.
                    child.addObserver { children.remove(child) }
                    newClient(child)
                }
            })
            .bind(InetSocketAddress(bindAddress, port))
            .addListener {
                val future = it as io.netty.channel.ChannelFuture
                if (future.isSuccess) {
                    channel.set(future.channel())
                    newState(ActiveConnection(future.channel()))
                    future.channel().closeFuture().addListener { newState(ConnectionClosed.INSTANCE) }
                } else {
                    newState(ConnectionError(future.cause()))
                }
            }
    }

    /** Closes the server and every connection it accepted. */
    fun close() {
        // getAndSet(null) closes the listening channel only once, even if close runs twice; the
        // children are closed after it.
        channel.getAndSet(null)?.close()
        for (child in children) child.close()
    }
}
