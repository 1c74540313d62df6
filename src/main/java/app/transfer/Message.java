/*
 * Value type for one chat message: a time, a non-null text and a fromRemote flag. The only
 * constructor sets fromRemote to true, so every Message counts as remote. equals compares all
 * three fields, and hashCode combines them.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Message {
    public final long time;

    @NonNull
    public final String msg;

    public final boolean fromRemote;

    public Message(long time, String msg) {
        super();
        java.util.Objects.requireNonNull(msg, "msg");
        this.time = time;
        this.msg = msg;
        this.fromRemote = true;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Message)) {
            return false;
        } else {
            Message other = (Message) object;
            if (this.time != other.time) {
                return false;
            }
            if (!java.util.Objects.equals(this.msg, other.msg)) {
                return false;
            }
            if (this.fromRemote != other.fromRemote) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: time 1 and msg "a" give 1*31 = 31, then (31 + 97)*31 = 3968, then 3969 with
        // fromRemote true. Int overflow wraps without error.
        int timeHash = Long.hashCode(this.time) * 31;
        int hash = (timeHash + this.msg.hashCode()) * 31;
        boolean remote = this.fromRemote;
        return hash + (remote ? 1 : remote ? 1 : 0);
    }

    @Override
    @NonNull
    public String toString() {
        // Prints, for example, Message(time=1, msg=a, fromRemote=true).
        StringBuilder builder = (new StringBuilder()).append("Message(time=").append(this.time).append(", msg=").append(this.msg).append(", fromRemote=");
        return builder.append(this.fromRemote).append(')').toString();
    }
}
