/*
 * Immutable value holding a remoteFileSeparator string. It is compared, hashed and printed by that
 * string alone.
 */
package app.connection;


public final class Handshake {
    public final String remoteFileSeparator;

    public Handshake(String remoteFileSeparator) {
        // Null is rejected here with an exception naming the parameter, which lets hashCode call
        // remoteFileSeparator.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteFileSeparator, "remoteFileSeparator");
        this.remoteFileSeparator = remoteFileSeparator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Handshake)) {
            return false;
        }

        Handshake other = (Handshake) o;
        // This compares the strings by content, so two Handshakes built from separate "/" strings
        // are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.remoteFileSeparator, other.remoteFileSeparator)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.remoteFileSeparator.hashCode();
    }

    @Override
    public final String toString() {
        return "Handshake(remoteFileSeparator=" + this.remoteFileSeparator + ')';
    }
}
