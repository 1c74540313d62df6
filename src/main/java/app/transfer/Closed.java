/*
 * Marks a connection as closed; equals accepts any Closed instance, and INSTANCE is the shared
 * value that ClosedCheckJob compares statuses against.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Closed extends ConnectionStatus {

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Closed)) {
            return false;
        }

        Closed closed = (Closed) object;
        return true;
    }

    /**
     * Every Closed equals every other Closed, so one fixed hash keeps hashCode consistent with
     * equals.
     */
    public int hashCode() {
        return -743043017;
    }

    @Override
    @NonNull
    public String toString() {
        return "Closed";
    }

    public static final Closed INSTANCE = new Closed();
}
