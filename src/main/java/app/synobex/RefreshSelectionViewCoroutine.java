/*
 * Coroutine body that brings a FragmentCloneStorage's list and selection bar in line with its
 * state. It redraws every adapter row, writes the selected count into the label, then shows or
 * hides the bar. As with the other selection coroutines, invoke creates a fresh instance and runs
 * invokeSuspend to completion without suspending.
 */
package app.synobex;

import android.view.View;
import android.widget.TextView;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.binding.StorageBinding;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

public final class RefreshSelectionViewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentCloneStorage storage;

    public RefreshSelectionViewCoroutine(FragmentCloneStorage storage, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshSelectionViewCoroutine(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshSelectionViewCoroutine)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        FragmentCloneStorage fragment = this.storage;
        RecyclerView.Adapter adapter = fragment.adapter;
        if(adapter != null) {
            // This is a full refresh of all rows, unlike the single-row notifyItemChanged used by
            // the notifier coroutines.
            adapter.notifyDataSetChanged();
        }
        StorageBinding binding = fragment.binding;
        TextView label = binding == null ? null : binding.selectedLabel;
        if(label != null) {
            // With selectedCount 3 the label reads "3 Selected Files". This text is a fixed
            // literal, whereas UpdateSelectedCountLabel takes its pattern from a string resource.
            String s = String.format("%s Selected Files", Arrays.copyOf(new Object[]{new Integer(fragment.selectedCount)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "format(...)");
            label.setText(s);
        }
        // When hasSelectedItems returns true for fragment.items, the bar is hidden and the count
        // is set to 0; otherwise the bar is shown and the count kept. The label is written before
        // this branch, so it shows the count as it was before any reset.
        if(FragmentCloneStorage.hasSelectedItems(fragment, fragment.items)) {
            StorageBinding hiddenBinding = fragment.binding;
            if(hiddenBinding != null) {
                View container = hiddenBinding.container;
                if(container != null) {
                    container.setVisibility(View.GONE);
                }
            }
            fragment.selectedCount = 0;
        }
        else {
            StorageBinding shownBinding = fragment.binding;
            if(shownBinding != null) {
                View container = shownBinding.container;
                if(container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
