/*
 * Fieldless ConnectionState marker. The constructor is public, so instances other than INSTANCE
 * can exist, but equals accepts any ConnectionClosed and hashCode is a constant, so they all act
 * as one value.
 */
package app.net.session;

public final class ConnectionClosed extends ConnectionState {
    public static final ConnectionClosed INSTANCE = new ConnectionClosed();

    public ConnectionClosed() {
        super();
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConnectionClosed)) {
            return false;
        }
        ConnectionClosed connectionClosed = (ConnectionClosed) object;
        return true;
    }

    public final int hashCode() {
        return 1170570948;
    }

    public final String toString() {
        return "ConnectionClosed";
    }
}
