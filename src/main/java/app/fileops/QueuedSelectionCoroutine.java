/*
 * Applies one selection change to the view model: adds the given items when selected is true,
 * removes them otherwise, then sets selectionUpdatingLiveData to false. The list change and the
 * flag both go through setValue, so this must run on the main thread.
 */
package app.fileops;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class QueuedSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean selected;
    public final MediaViewModel viewModel;
    public final List items;

    public QueuedSelectionCoroutine(MediaViewModel mediaViewModel, List list, Continuation continuation, boolean selected) {
        super(2, continuation);
        this.selected = selected;
        this.viewModel = mediaViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QueuedSelectionCoroutine(this.viewModel, this.items, continuation, this.selected);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns the body's result, Unit, directly; the body never suspends, so the change is
        // complete when invoke returns.
        return ((QueuedSelectionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        if (this.selected) {
            // Adding does not check for items already picked, so repeating a call stores
            // duplicates.
            MediaViewModel.addSelection(this.viewModel, this.items);
        } else {
            MediaViewModel.removeSelection(this.viewModel, this.items);
        }
        // The flag is cleared only after the list change, so an observer that sees false can read
        // the updated selection.
        this.viewModel.selectionUpdatingLiveData.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
