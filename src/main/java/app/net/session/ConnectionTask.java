/*
 * Contract for a Runnable connection worker that connects to a remote address from a bind address
 * with an identifying PackageData, keeps its ConnectionState in an AtomicReference beside a
 * running flag, exposes a blocking deque of PacketWithAddress items, and reports to
 * ConnectionListener and MessageListener callbacks.
 */
package app.net.session;

import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public interface ConnectionTask extends Runnable {

    ConnectionState getStateHolder();

    abstract void connect(InetSocketAddress address, InetSocketAddress bindAddress, PackageData identifyPackage);

    abstract void disconnect();

    abstract void addListener(ConnectionListener listener);

    void setState(ConnectionState state);

    void removeListener(ConnectionListener listener);

    LinkedBlockingDeque<PacketWithAddress> getQueue();

    void send(final PacketWithAddress data, final MessageListener messageListener);

    public AtomicBoolean getRunningFlag();

    boolean isActive();

    public AtomicReference<ConnectionState> getState();

    void close();

    void reset();

    void sendWithCallback(PackageData data, MessageListener messageListener);
}
