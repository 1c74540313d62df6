package app.filehistory;

import app.binding.AudioItemBinding;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding field is typed ViewBinding, so DocAdapter must check for AudioItemBinding before it casts.
 */
public final class DocViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_ADS = 0;

    public final DocAdapter adapter;
    public final ViewBinding binding;

    public DocViewHolder(DocAdapter docAdapter, AudioItemBinding audioItemBinding) {
        super(audioItemBinding.root);
        this.adapter = docAdapter;
        this.binding = audioItemBinding;
    }
}
