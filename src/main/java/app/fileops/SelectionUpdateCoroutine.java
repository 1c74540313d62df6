/*
 * Adds the items to, or removes them from, the view model's shared selection depending on
 * selected, then sets selectionUpdatingLiveData to false; the body matches
 * QueuedSelectionCoroutine step for step. Because addSelection, removeSelection and the flag all
 * use setValue, the coroutine has to run on the main thread.
 */
package app.fileops;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's result is discarded and Unit returned; with no suspension the selection is
        // already updated by then.
        selectionUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        if (this.selected) {
            // true adds items even if they are already selected, so duplicates can build up; false
            // removes every equal copy.
            MediaViewModel.addSelection(this.viewModel, this.items);
        } else {
            MediaViewModel.removeSelection(this.viewModel, this.items);
        }
        // Set after the list update so observers never see the flag cleared before the new
        // selection.
        this.viewModel.selectionUpdatingLiveData.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
