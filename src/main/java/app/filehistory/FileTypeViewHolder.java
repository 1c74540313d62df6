/*
 * Holds one FileTypeAdapter row by wrapping the root of the inflated document layout, and keeps
 * the binding and the owning adapter that onBindViewHolder reads to fill the views and build the
 * row's ClickListener.
 */
package app.filehistory;

import app.binding.FileItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FileTypeViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_ADS = 0;
    public final FileTypeAdapter adapter;
    public final FileItemBinding binding;

    public FileTypeViewHolder(FileTypeAdapter fileTypeAdapter, FileItemBinding fileItemBinding) {
        super(fileItemBinding.root);
        this.adapter = fileTypeAdapter;
        this.binding = fileItemBinding;
    }
}
