/*
 * Keeps one receiver-device row's bound views together with its MultiTypeAdapter, so code handling
 * the row can reach both the views and the adapter's items.
 */
package app.filehistory;

import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.ReceiverDevItemBinding;

/**
 * Holder of a receiver-device row of MultiTypeAdapter.
 */
public final class ViewTypeHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final ReceiverDevItemBinding binding;

    public ViewTypeHolder(MultiTypeAdapter multiTypeAdapter, ReceiverDevItemBinding receiverDevItemBinding) {
        super(receiverDevItemBinding.getRoot());
        this.adapter = multiTypeAdapter;
        this.binding = receiverDevItemBinding;
    }
}
