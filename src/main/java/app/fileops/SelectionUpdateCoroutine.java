package app.fileops;

import java.util.List;

import ca.Continuation;
import da.CoroutineSingletons;
import ea.SuspendLambda;
import ka.Function2;
import zc.CoroutineScope;

/**
 * Applies a bulk select (selected true) or deselect to the shared selection, then writes false to
 * selectionUpdatingLiveData. It has the same body as QueuedSelectionCoroutine.
 */
public final class SelectionUpdateCoroutine extends SuspendLambda implements Function2 {
    public final boolean selected;
    public final MediaViewModel viewModel;
    public final List items;

    public SelectionUpdateCoroutine(MediaViewModel mediaViewModel, List list, Continuation continuation, boolean selected) {
        super(2, continuation);
        this.selected = selected;
        this.viewModel = mediaViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SelectionUpdateCoroutine(this.viewModel, this.items, continuation, this.selected);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectionUpdateCoroutine selectionUpdateCoroutine = (SelectionUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        z9.m_2 unit = z9.m_2.a;
        selectionUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        // items must be non-null when selecting, since addAll rejects null. Removal accepts null
        // and only republishes.
        if (this.selected) {
            MediaViewModel.addSelection(this.viewModel, this.items);
        } else {
            MediaViewModel.removeSelection(this.viewModel, this.items);
        }
        // false is written after the list change, even when the change left the list as it was.
        this.viewModel.selectionUpdatingLiveData.j(Boolean.FALSE);
        return z9.m_2.a;
    }
}
