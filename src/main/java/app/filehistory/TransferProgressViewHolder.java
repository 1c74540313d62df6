/*
 * Wraps the root view of a transfer row and keeps no binding, so TransferAdapter binds the views
 * from itemView each time.
 */
package app.filehistory;

import app.binding.FileTransferItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class TransferProgressViewHolder extends RecyclerView.ViewHolder {

    public TransferProgressViewHolder(FileTransferItemBinding fileTransferItemBinding) {
        super(fileTransferItemBinding.rootView);
    }
}
