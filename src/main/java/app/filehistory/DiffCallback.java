package app.filehistory;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import filemodel.FileEntry;
import filemodel.RecentParentModel;

/**
 * Each adapter in this package passes its own number (8, 0, 1, 3, 4 or 5), which kind keeps
 * unchanged. History rows (4) are one item per file path, date groups (5) one per date; other rows
 * compare whole.
 */
public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final int kind;

    public DiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        switch (kind) {
            case 4:
                return Objects.equals(((FileEntry) oldItem).getPath(), ((FileEntry) newItem).getPath());
            case 5:
                return Objects.equals(((RecentParentModel) oldItem).date, ((RecentParentModel) newItem).date);
            default:
                return Objects.equals(oldItem, newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
