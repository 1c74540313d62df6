/*
 * ConnectionState variant wrapping a Throwable; two errors match only when their Throwables are
 * equal, which is object identity unless a Throwable subclass overrides equals.
 */
package app.net.session;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionError extends ConnectionState {
    public final Throwable throwable;

    public ConnectionError(Throwable th) {
        super();
        // No null check here: equals copes with a null throwable through areEqual, but hashCode
        // dereferences it, so a state that will be hashed needs a non-null Throwable.
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConnectionError)) {
            return false;
        }
        ConnectionError error = (ConnectionError) object;
        if (!Intrinsics.areEqual(this.throwable, error.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
