package app.synobex;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import u2.r0;

public final class SelectionUpdateNotifier extends ea.SuspendLambda implements ka.Function2 {
    public final FragmentCloneStorage storage;
    public final int index;

    public SelectionUpdateNotifier(FragmentCloneStorage storage, int index, ca.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.index = index;
    }

    @Override
    public final ca.Continuation create(Object obj, ca.Continuation continuation) {
        // The scope argument is ignored; each run gets a fresh instance with the same fragment and
        // index.
        return new SelectionUpdateNotifier(this.storage, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectionUpdateNotifier)this.create(scope, (ca.Continuation)continuation)).invokeSuspend(z9.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        da.CoroutineSingletons coroutineSingletons = da.CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(object);
        r0 adapter = this.storage.adapter;
        // With no adapter, nothing is notified and null is returned instead of Unit.
        if(adapter != null) {
            adapter.e(this.index);
            return z9.Unit.INSTANCE;
        }
        return null;
    }
}
