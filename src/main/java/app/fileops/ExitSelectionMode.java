/*
 * Runs as a coroutine body that calls setLoading(false) on a captured MediaViewModel and
 * completes. create binds the same view model to a fresh continuation, and invoke runs that copy
 * immediately with Unit as its input.
 */
package app.fileops;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ExitSelectionMode extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaViewModel this$0;

    public ExitSelectionMode(final MediaViewModel selectionManager, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = selectionManager;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ExitSelectionMode(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ExitSelectionMode) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Only switches loading off on the manager; its selection is left unchanged. The result is
     * Unit.INSTANCE, not a list.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so setLoading is skipped in that case.
        kotlin.ResultKt.throwOnFailure(o);
        this.this$0.setLoading(false);
        return Unit.INSTANCE;
    }
}
