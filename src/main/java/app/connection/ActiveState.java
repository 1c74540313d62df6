/*
 * Connection state for an established link that carries its Handshake. Two ActiveState values are
 * equal exactly when their handshakes are equal, and the hash and text form both come from the
 * handshake.
 */
package app.connection;

public final class ActiveState extends ConnectionState {
    /**
     * ConnectionStateListener reads this field and resumes its waiter with it when this state
     * arrives.
     */
    public final Handshake handshake;

    public ActiveState(Handshake handshake) {
        this.handshake = handshake;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActiveState)) {
            return false;
        }

        ActiveState other = (ActiveState) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.handshake, other.handshake)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.handshake.hashCode();
    }

    @Override
    public final String toString() {
        return "Active(handshake=" + this.handshake + ')';
    }
}
