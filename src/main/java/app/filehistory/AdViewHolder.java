package app.filehistory;

import app.binding.FileItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for every MixedFileAdapter row, whichever view type getItemViewType() reports; it keeps the adapter and
 * binding for the bind step.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_ADS = 0;
    public final MixedFileAdapter adapter;
    public final FileItemBinding binding;

    public AdViewHolder(MixedFileAdapter mixedFileAdapter, FileItemBinding fileItemBinding) {
        super(fileItemBinding.root);
        this.adapter = mixedFileAdapter;
        this.binding = fileItemBinding;
    }
}
