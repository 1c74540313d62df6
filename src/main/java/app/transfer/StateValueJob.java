/*
 * Maps a FileTransferDialogState to its speedString, as a two-argument suspend function. invoke
 * makes a fresh job holding the state and returns the text at once, with no suspension.
 */
package app.transfer;

public final class StateValueJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;

    public StateValueJob(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        StateValueJob job = new StateValueJob(continuation);
        job.value = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StateValueJob) create((FileTransferDialogState) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Any value that is not a FileTransferDialogState throws ClassCastException here; the
        // speed text is returned exactly as stored.
        return ((FileTransferDialogState) value).speedString;
    }
}
