package app.filehistory;

import app.binding.AdsContainerBinding;
import u2.q1_2;

/**
 * Holder for FileHistoryAdapter built on the ads container layout. Only its root view goes to the
 * base holder.
 */
public final class FooterViewHolder extends q1_2 {

    public static final int VIEW_TYPE_ADS = 0;
    public final FileHistoryAdapter adapter;
    public final AdsContainerBinding binding;

    public FooterViewHolder(FileHistoryAdapter fileHistoryAdapter, AdsContainerBinding adsContainerBinding) {
        super(adsContainerBinding.root);
        this.adapter = fileHistoryAdapter;
        this.binding = adsContainerBinding;
    }
}
