package app.connection;

/**
 * State of the control link: NoConnectionState, RequestingState while binding or connecting,
 * ConnectedState once linked, ActiveState after the handshake.
 */
public abstract class ConnectionState {
}
