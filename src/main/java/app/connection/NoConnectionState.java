/*
 * Shared singleton state for having no connection. ConnectionStateListener completes mode 0 waits
 * on it and fails all other waits, while equality is by class and the hash is fixed.
 */
package app.connection;

public final class NoConnectionState extends ConnectionState {
    public static final NoConnectionState INSTANCE = new NoConnectionState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof NoConnectionState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 953928941;
    }

    @Override
    public final String toString() {
        return "NoConnection";
    }
}
