package app.transfer;

/**
 * How a send or receive dialog ended: TransferFinished, TransferCancel or TransferError.
 */
public abstract class TransferResult {
}
