/*
 * Maps a dialog state snapshot to a Pair of its transferFile Optional and its process count boxed
 * as a Long. SetFileProgressSuspend and SetReceiveFileProgressSuspend take a Pair of this shape
 * apart, reading the first value as an Optional and the second as a Number.
 */
package app.transfer;

public final class ToFilePairMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object state;

    public ToFilePairMapper(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ToFilePairMapper toFilePairMapper = new ToFilePairMapper(continuation);
        toFilePairMapper.state = obj;
        return toFilePairMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToFilePairMapper) create((FileTransferDialogState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FileTransferDialogState fileTransferDialogState = (FileTransferDialogState) this.state;
        // A new Pair and a new Long box are made on each call, so pairs for the same state are
        // equal by value but are distinct objects.
        return new kotlin.Pair(fileTransferDialogState.transferFile, new Long(fileTransferDialogState.process));
    }
}
