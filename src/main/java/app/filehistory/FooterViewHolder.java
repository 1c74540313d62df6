package app.filehistory;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHistoryBinding;

/**
 * Holder for FileHistoryAdapter's item_history rows. Only its root view goes to the base holder.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_ADS = 0;
    public final FileHistoryAdapter adapter;
    public final ItemHistoryBinding binding;

    public FooterViewHolder(FileHistoryAdapter fileHistoryAdapter, ItemHistoryBinding adsContainerBinding) {
        super(adsContainerBinding.getRoot());
        this.adapter = fileHistoryAdapter;
        this.binding = adsContainerBinding;
    }
}
