/*
 * Connection status that carries a non-null Handshake. Two Connected values are equal exactly when
 * their handshakes are equal, and hashCode delegates to the handshake, so equal values hash alike.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Handshake;

public final class Connected extends ConnectionStatus {
    @NonNull
    public final Handshake handshake;

    public Connected(@NonNull Handshake handshake) {
        super();
        // A null handshake throws NullPointerException with the message "handshake".
        java.util.Objects.requireNonNull(handshake, "handshake");
        this.handshake = handshake;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Connected)) {
            return false;
        }

        Connected other = (Connected) object;
        if (!java.util.Objects.equals(this.handshake, other.handshake)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return this.handshake.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "Connected(handshake=" + this.handshake + ")";
    }
}
