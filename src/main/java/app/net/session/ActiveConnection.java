/*
 * ConnectionState variant that carries a live Netty channel. Two instances are equal exactly when
 * their channels are equal, and hashCode returns the channel's own hash, so equal states always
 * hash alike.
 */
package app.net.session;

import kotlin.jvm.internal.Intrinsics;
import io.netty.channel.Channel;

public final class ActiveConnection extends ConnectionState {
    public final Channel channel;

    public ActiveConnection(Channel channel) {
        super();
        // Rejecting a null channel here with a NullPointerException lets hashCode call
        // channel.hashCode() without a null check.
        Intrinsics.checkNotNull(channel, "channel");
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActiveConnection)) {
            return false;
        }
        ActiveConnection activeConnection = (ActiveConnection) object;
        if (!Intrinsics.areEqual(this.channel, activeConnection.channel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.channel.hashCode();
    }

    public final String toString() {
        return "ConnectionActive(channel=" + this.channel + ")";
    }
}
