/*
 * Marks a connection attempt in progress. Every Connecting equals every other, and INSTANCE is the
 * value that NotConnectingJob compares statuses against.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Connecting extends ConnectionStatus {

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object)
            return true;

        if (!(object instanceof Connecting))
            return false;

        Connecting other = (Connecting) object;
        return true;
    }

    @Override
    public int hashCode() {
        // One fixed hash for all instances matches equals, which treats any two Connecting values
        // as equal.
        return 969560067;
    }

    @Override
    @NonNull
    public String toString() {
        return "Connecting";
    }

    public static final Connecting INSTANCE = new Connecting();
}
