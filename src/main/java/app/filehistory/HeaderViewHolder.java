package app.filehistory;

import app.binding.AdsContainerBinding;
import u2.q1_2;

/**
 * Holder for MultiTypeAdapter built on the ads container layout. Only its root view goes to the
 * base holder.
 */
public final class HeaderViewHolder extends q1_2 {

    public static final int VIEW_TYPE_ADS = 0;
    public final MultiTypeAdapter adapter;
    public final AdsContainerBinding binding;

    public HeaderViewHolder(MultiTypeAdapter multiTypeAdapter, AdsContainerBinding adsContainerBinding) {
        super(adsContainerBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = adsContainerBinding;
    }
}
