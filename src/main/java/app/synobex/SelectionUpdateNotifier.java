/*
 * Coroutine body that tells the FragmentCloneStorage adapter to redraw the single row at index.
 * invoke builds a new instance bound to the continuation with the same storage and index, then
 * runs invokeSuspend, which has no suspension point.
 */
package app.synobex;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectionUpdateNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentCloneStorage storage;
    /**
     * Row position handed unchanged to notifyItemChanged and carried over by create.
     */
    public final int index;

    public SelectionUpdateNotifier(FragmentCloneStorage storage, int index, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.index = index;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectionUpdateNotifier(this.storage, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectionUpdateNotifier)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the adapter is left untouched.
        kotlin.ResultKt.throwOnFailure(object);
        RecyclerView.Adapter adapter = this.storage.adapter;
        // Without an adapter no row is notified, and null is returned rather than Unit.
        if(adapter != null) {
            adapter.notifyItemChanged(this.index);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
