/*
 * Callback for a ConnectionTask: one method receives each new ConnectionState, the other each
 * PackageData with its remote and bound addresses.
 */
package app.net.session;

import java.net.InetSocketAddress;

public interface ConnectionListener {

    abstract void onStateChanged(ConnectionTask source, ConnectionState state);

    abstract void onDataReceived(ConnectionTask source, PackageData data, InetSocketAddress address, InetSocketAddress bindAddress);
}
