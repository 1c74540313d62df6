package app.filehistory;

import app.binding.PermissionBinding;
import u2.q1_2;

/**
 * Holder for EmptyStateAdapter built on the permission layout. Only its root view goes to the base
 * holder.
 */
public final class EmptyViewHolder extends q1_2 {

    public static final int VIEW_TYPE_ADS = 0;
    public final EmptyStateAdapter adapter;
    public final PermissionBinding binding;

    public EmptyViewHolder(EmptyStateAdapter emptyStateAdapter, PermissionBinding permissionBinding) {
        super(permissionBinding.root);
        this.adapter = emptyStateAdapter;
        this.binding = permissionBinding;
    }
}
