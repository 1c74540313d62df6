package app.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One chat entry: send time, text, and whether it came from the remote side.
 */
public final class Message {
    public final long time;

    @NonNull
    public final String msg;

    public final boolean fromRemote;

    public Message(long time, String msg) {
        w7.b_2.n(msg, "msg");
        super();
        this.time = time;
        this.msg = msg;
        // This constructor always sets fromRemote true; no constructor here creates a local
        // message.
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
            // Equal only when time, msg and fromRemote all match.
            if (this.time != other.time) {
                return false;
            }
            if (!w7.b_2.f(this.msg, other.msg)) {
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
        int timeHash = Long.hashCode(this.time) * 31;
        int hash = com.google.android.gms.internal.mlkit_vision_barcode.a_2.d(this.msg, timeHash, 31);
        boolean remote = this.fromRemote;
        // Adds 1 when fromRemote is true and 0 otherwise, so two messages differing only in that
        // flag hash one apart.
        return hash + (remote ? 1 : remote ? 1 : 0);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("Message(time=").append(this.time).append(", msg=").append(this.msg).append(", fromRemote=");
        return o5.c_2.h(builder, this.fromRemote, ')');
    }
}
