/*
 * Tests whether a connection status is closed, as a two-argument suspend function. invoke makes a
 * fresh job holding the status and runs it at once, with no suspension.
 */
package app.transfer;

public final class ClosedCheckJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object status;

    public ClosedCheckJob(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object status, kotlin.coroutines.Continuation continuation) {
        ClosedCheckJob job = new ClosedCheckJob(continuation);
        job.status = status;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ClosedCheckJob) this.create((ConnectionStatus) value, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        ConnectionStatus status = (ConnectionStatus) this.status;
        // Returns a boxed Boolean. Closed.equals accepts any Closed, so every Closed status yields
        // true, while Connecting, Connected or null yields false.
        return kotlin.jvm.internal.Intrinsics.areEqual(status, Closed.INSTANCE);
    }
}
