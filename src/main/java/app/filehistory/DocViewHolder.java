package app.filehistory;

import app.binding.AudioItemBinding;
import g3.a_2;
import u2.q1_2;

/**
 * The binding field is typed a_2, so DocAdapter must check for AudioItemBinding before it casts.
 */
public final class DocViewHolder extends q1_2 {

    public static final int VIEW_TYPE_ADS = 0;

    public final DocAdapter adapter;
    public final a_2 binding;

    public DocViewHolder(DocAdapter docAdapter, AudioItemBinding audioItemBinding) {
        super(audioItemBinding.root);
        this.adapter = docAdapter;
        this.binding = audioItemBinding;
    }
}
