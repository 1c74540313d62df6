/*
 * Result marking a completed transfer. Equality is by type only, so any TransferFinished equals
 * the shared instance.
 */
package app.transfer;

public final class TransferFinished extends TransferResult {
    public static final TransferFinished instance = new TransferFinished();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TransferFinished);
    }

    @Override
    public int hashCode() {
        return 401029331;
    }

    @Override
    public String toString() {
        return "Finished";
    }
}
