package app.transfer;

import filemodel.TransferModel;

/**
 * Copies the speed text into the current row of the sending list. Unlike the progress setters
 * it does not notify the adapter, so the new text shows on the row's next redraw.
 */
public final class SetItemNameSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransferSendingFragment fragment;
    public Object name;

    public SetItemNameSuspend(TransferSendingFragment transferSendingFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendingFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetItemNameSuspend setItemNameSuspend = new SetItemNameSuspend(fragment, continuation);
        setItemNameSuspend.name = obj;
        return setItemNameSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetItemNameSuspend) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.name;
        // Before the first file (currentIndex -1) there is no row for the speed yet.
        if (fragment.currentIndex < 0) return kotlin.Unit.INSTANCE;
        ((TransferModel) fragment.items.get(fragment.currentIndex)).speedString = str;
        return kotlin.Unit.INSTANCE;
    }
}
