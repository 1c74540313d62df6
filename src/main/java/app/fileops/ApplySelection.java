/*
 * Runs as a coroutine body that adds a list of items to a MediaViewModel's selection or removes
 * them from it, depending on a captured flag. It then sets the view model's
 * selectionUpdatingLiveData to false. create copies the view model, list and flag into a new
 * instance bound to a fresh continuation, and invoke runs that copy with Unit.
 */
package app.fileops;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ApplySelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $items;
    public final boolean $selected;
    public final MediaViewModel this$0;

    public ApplySelection(final MediaViewModel selectionManager, final List list, final Continuation continuation, final boolean selected) {
        super(2, continuation);
        this.$selected = selected;
        this.this$0 = selectionManager;
        this.$items = list;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ApplySelection(this.this$0, this.$items, continuation, this.$selected);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ApplySelection) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resume result before the selection is touched.
        kotlin.ResultKt.throwOnFailure(o);
        // true adds and false removes. The live-data flag is cleared only after that call returns,
        // so if the call throws, setValue is never reached.
        if (this.$selected) {
            MediaViewModel.addSelection(this.this$0, this.$items);
        }
        else {
            MediaViewModel.removeSelection(this.this$0, this.$items);
        }
        this.this$0.selectionUpdatingLiveData.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
