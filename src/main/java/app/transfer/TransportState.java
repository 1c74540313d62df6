/*
 * Immutable pair of a connection status and a message list. copy takes a bit mask that says which
 * arguments to ignore in favour of the current values. equals and hashCode cover both fields.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TransportState {
    @NonNull
    public final ConnectionStatus connectionStatus;

    @NonNull
    public final List<Message> messages;

    public TransportState(@NonNull ConnectionStatus connectionStatus, @NonNull List<Message> messages) {
        java.util.Objects.requireNonNull(connectionStatus, "connectionStatus");
        java.util.Objects.requireNonNull(messages, "messages");
        this.connectionStatus = connectionStatus;
        // The list is kept as passed, not copied, so changes made through the caller's reference
        // show up in this state.
        this.messages = messages;
    }

    @NonNull
    public static TransportState copy(TransportState state, ConnectionStatus connectionStatus, ArrayList<Message> newMessages, int flags) {
        ConnectionStatus connectionStatus2 = connectionStatus;
        List<Message> messages = newMessages;
        // Bit 1 keeps the old status and bit 2 keeps the old messages. For example, flags 2 with
        // Closed.INSTANCE gives Closed plus the same list object, and flags 3 reuses both fields.
        if ((flags & 1) != 0) {
            connectionStatus2 = state.connectionStatus;
        }

        if ((flags & 2) != 0) {
            messages = state.messages;
        }

        java.util.Objects.requireNonNull(connectionStatus2, "connectionStatus");
        java.util.Objects.requireNonNull(messages, "messages");
        return new TransportState(connectionStatus2, messages);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof TransportState)) {
            return false;
        }

        TransportState other = (TransportState) object;
        if (!java.util.Objects.equals(this.connectionStatus, other.connectionStatus)) {
            return false;
        }

        if (!java.util.Objects.equals(this.messages, other.messages)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.connectionStatus.hashCode();
        // The status hash times 31 plus the list hash; int overflow wraps without error.
        return hash * 31 + this.messages.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "FileTransportActivityState(connectionStatus=" + this.connectionStatus + ", messages=" + this.messages + ")";
    }
}
