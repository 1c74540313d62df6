package app.net.session;

/**
 * State of one Netty task: NotExecuted before start, ActiveConnection while its channel is open,
 * then ConnectionClosed or ConnectionError.
 */
public abstract class ConnectionState {
}
