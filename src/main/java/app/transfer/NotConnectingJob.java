/*
 * Tests that a connection status is anything other than Connecting, as a two-argument suspend
 * function. invoke makes a fresh job holding the status and runs it at once, with no suspension.
 */
package app.transfer;

public final class NotConnectingJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object status;

    public NotConnectingJob(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object status, kotlin.coroutines.Continuation continuation) {
        NotConnectingJob job = new NotConnectingJob(continuation);
        job.status = status;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NotConnectingJob) this.create((ConnectionStatus) value, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        ConnectionStatus status = (ConnectionStatus) this.status;
        // Returns a boxed Boolean that is false only for a Connecting value. It is true for
        // Connected and Closed, and also for null, since areEqual(null, INSTANCE) is false.
        return !kotlin.jvm.internal.Intrinsics.areEqual(status, Connecting.INSTANCE);
    }
}
