/*
 * Maps a dialog state to its transferFile Optional without unwrapping it, so the idle state yields
 * an empty Optional. This matches the Optional input that IncrementReceiveCounterSuspend reads,
 * which acts only on present values.
 */
package app.transfer;

public final class TransferFileMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object state;

    public TransferFileMapper(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        TransferFileMapper transferFileMapper = new TransferFileMapper(continuation);
        transferFileMapper.state = obj;
        return transferFileMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferFileMapper) create((FileTransferDialogState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return ((FileTransferDialogState) this.state).transferFile;
    }
}
