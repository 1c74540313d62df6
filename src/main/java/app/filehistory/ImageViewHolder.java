/*
 * Wraps the root of an APK row binding and keeps that binding plus the owning ImageAdapter, which
 * onBindViewHolder uses to set the row's views and its ClickListener.
 */
package app.filehistory;

import app.binding.FileItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for every ImageAdapter row, whichever view type getItemViewType() reports.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageAdapter adapter;
    public final FileItemBinding binding;

    public ImageViewHolder(ImageAdapter imageAdapter, FileItemBinding fileItemBinding) {
        super(fileItemBinding.root);
        this.adapter = imageAdapter;
        this.binding = fileItemBinding;
    }
}
