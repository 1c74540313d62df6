/*
 * Result marking a cancelled transfer. Equality is by type only, so every TransferCancel equals
 * the shared instance and has the same fixed hash.
 */
package app.transfer;

public final class TransferCancel extends TransferResult {
    public static final TransferCancel instance = new TransferCancel();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TransferCancel;
    }

    @Override
    public int hashCode() {
        return 2061323035;
    }

    @Override
    public String toString() {
        return "Cancel";
    }
}
