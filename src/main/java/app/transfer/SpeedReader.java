/*
 * Suspend mapping that takes a FileTransferDialogState and returns its speedString. It never
 * suspends, so the string is returned directly from invokeSuspend.
 */
package app.transfer;

public final class SpeedReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create. invokeSuspend casts it to FileTransferDialogState, so an argument of any
     * other type throws ClassCastException there.
     */
    public Object state;

    public SpeedReader(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SpeedReader speedReader = new SpeedReader(continuation);
        speedReader.state = obj;
        return speedReader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpeedReader) create((FileTransferDialogState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return ((FileTransferDialogState) this.state).speedString;
    }
}
