package app.filehistory;

import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.SynoBexItemBinding;

/**
 * Holder for MultiTypeAdapter clone category rows (syno_bex_item). Only its root view goes to the
 * base holder.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_ADS = 0;
    public final MultiTypeAdapter adapter;
    public final SynoBexItemBinding binding;

    public HeaderViewHolder(MultiTypeAdapter multiTypeAdapter, SynoBexItemBinding synoBexItemBinding) {
        super(synoBexItemBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = synoBexItemBinding;
    }
}
