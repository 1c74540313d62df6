package app.filehistory;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Each adapter in this package passes its own number (8, 0, 1 or 3), which limit keeps unchanged.
 * Rows are the same item, with the same content, when their models are equal.
 */
public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final int limit;

    public DiffCallback(int i) {
        super();
        this.limit = i;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
