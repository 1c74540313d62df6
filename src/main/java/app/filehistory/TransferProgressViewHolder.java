package app.filehistory;

import app.binding.FileTransferItemBinding;
import u2.q1_2;

/**
 * Keeps no binding. TransferAdapter builds the binding from the root view again on every bind.
 */
public final class TransferProgressViewHolder extends q1_2 {

    public TransferProgressViewHolder(FileTransferItemBinding fileTransferItemBinding) {
        super(fileTransferItemBinding.root);
    }
}
