package app.synobex;

import android.view.View;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.binding.StorageBinding;

public final class ShowSelectionBarCoroutine extends ea.SuspendLambda implements ka.Function2 {
    public final FragmentCloneStorage storage;

    public ShowSelectionBarCoroutine(FragmentCloneStorage storage, ca.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    @Override
    public final ca.Continuation create(Object obj, ca.Continuation continuation) {
        return new ShowSelectionBarCoroutine(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowSelectionBarCoroutine)this.create(scope, (ca.Continuation)continuation)).invokeSuspend(z9.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        da.CoroutineSingletons coroutineSingletons = da.CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(object);
        StorageBinding binding = this.storage.binding;
        // Unlike the hide path, selectedCount is left unchanged; a missing binding or container
        // returns null instead of Unit.
        if(binding != null) {
            View container = binding.container;
            if(container != null) {
                // 0 is View.VISIBLE.
                container.setVisibility(0);
                return z9.Unit.INSTANCE;
            }
        }
        return null;
    }
}
