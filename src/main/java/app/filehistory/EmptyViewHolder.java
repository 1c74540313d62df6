package app.filehistory;

import androidx.recyclerview.widget.RecyclerView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding.LocalizeItemBinding;

/**
 * Holder of a language row of MultiTypeAdapter. Only its root view goes to the base holder.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_ADS = 0;
    public final MultiTypeAdapter adapter;
    public final LocalizeItemBinding binding;

    public EmptyViewHolder(MultiTypeAdapter multiTypeAdapter, LocalizeItemBinding localizeItemBinding) {
        super(localizeItemBinding.getRoot());
        this.adapter = multiTypeAdapter;
        this.binding = localizeItemBinding;
    }
}
