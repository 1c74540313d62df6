/*
 * Failure result carrying a message. The constructor rejects a null message. Two errors are equal
 * when their messages are equal, and the hash is the message's own, so equal errors hash alike.
 */
package app.transfer;

public final class TransferError extends TransferResult {
    public final String msg;

    public TransferError(String msg) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferError)) {
            return false;
        }
        TransferError transferError = (TransferError) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.msg, transferError.msg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.msg.hashCode();
    }

    @Override
    public String toString() {
        return "Error(msg=" + this.msg + ')';
    }
}
