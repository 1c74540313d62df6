/*
 * Stateless connection state shared as one INSTANCE. Equality is by class alone, so any
 * ConnectedState equals any other, and the hash is a fixed constant.
 */
package app.connection;

public final class ConnectedState extends ConnectionState {
    public static final ConnectedState INSTANCE = new ConnectedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ConnectedState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1354119259;
    }

    @Override
    public final String toString() {
        return "Connected";
    }
}
