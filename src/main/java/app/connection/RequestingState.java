/*
 * Stateless singleton connection state with equality by class and a fixed hash.
 * ConnectionStateListener does not react to it, so its waits stay pending.
 */
package app.connection;

public final class RequestingState extends ConnectionState {
    public static final RequestingState INSTANCE = new RequestingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RequestingState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -159200287;
    }

    @Override
    public final String toString() {
        return "Requesting";
    }
}
