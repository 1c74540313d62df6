/*
 * A dialog base class that is also its own coroutine scope: it owns one MutableStateHolder,
 * forwards flow collection to it, and cancels its scope when destroyed. The scope's context is
 * built lazily by LazyScopeFactory and read through getCoroutineContext. onDestroy cancels through
 * that context, so coroutines launched in this scope end with the dialog.
 */
package app.click;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class BaseFlowDialog extends BaseDialogFragment implements DialogFlow, CoroutineScope {
    public final MutableStateHolder state;
    public final kotlin.Lazy stateFlow;
    public final kotlin.Lazy coroutineContextHolder;

    public BaseFlowDialog(Object initialValue) {
        this.state = new MutableStateHolder(initialValue);

        // Neither lazy is evaluated here; the coroutine context is only built on its first read.
        this.stateFlow = kotlin.LazyKt.lazy(new LazyScopeFactory(this, 1));
        this.coroutineContextHolder = kotlin.LazyKt.lazy(new LazyScopeFactory(this, 0));
    }

    @Override
    public final Object collectFlow(Function2 mapper, Function2 action, Continuation continuation) {
        return this.state.collectFlow(mapper, action, continuation);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.coroutineContextHolder.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CancellationException cancellationException = new CancellationException("DialogFragment destroyed.");
        cancellationException.initCause(null);
        // cancel reads getCoroutineContext, so a dialog destroyed before any use still builds its
        // context at this point.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this, cancellationException);
    }

    /**
     * The collection runs in the caller's scope, not this dialog's, so its lifetime follows that
     * scope rather than onDestroy.
     */
    public final void collectIn(CoroutineScope coroutineScope, Function2 mapper, Function2 action) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        this.state.launchCollect(coroutineScope, mapper, action);
    }
}
