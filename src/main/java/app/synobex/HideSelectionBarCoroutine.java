package app.synobex;

import android.view.View;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.binding.StorageBinding;

public final class HideSelectionBarCoroutine extends ea.SuspendLambda implements ka.Function2 {
    public final FragmentCloneStorage storage;

    public HideSelectionBarCoroutine(FragmentCloneStorage storage, ca.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    @Override
    public final ca.Continuation create(Object obj, ca.Continuation continuation) {
        return new HideSelectionBarCoroutine(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideSelectionBarCoroutine)this.create(scope, (ca.Continuation)continuation)).invokeSuspend(z9.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        da.CoroutineSingletons coroutineSingletons = da.CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(object);
        FragmentCloneStorage fragment = this.storage;
        StorageBinding binding = fragment.binding;
        if(binding != null) {
            View container = binding.container;
            if(container != null) {
                // 8 is View.GONE, so the bar also stops taking layout space.
                container.setVisibility(8);
            }
        }
        // The count resets even when the binding or container is missing, because this runs after
        // the null checks rather than inside them.
        fragment.selectedCount = 0;
        return z9.Unit.INSTANCE;
    }
}
