/*
 * Coroutine body that hides the selection bar of a FragmentCloneStorage and resets its selected
 * count to zero. invoke builds a fresh instance bound to the given continuation and runs
 * invokeSuspend. That method has no suspension point, so it finishes in one call.
 */
package app.synobex;

import android.view.View;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.binding.StorageBinding;

public final class HideSelectionBarCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentCloneStorage storage;

    public HideSelectionBarCoroutine(FragmentCloneStorage storage, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HideSelectionBarCoroutine(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideSelectionBarCoroutine)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(object);
        FragmentCloneStorage fragment = this.storage;
        StorageBinding binding = fragment.binding;
        // A missing binding or container skips only the visibility change; selectedCount is reset
        // to 0 in every case.
        if(binding != null) {
            View container = binding.container;
            if(container != null) {
                container.setVisibility(View.GONE);
            }
        }
        fragment.selectedCount = 0;
        return kotlin.Unit.INSTANCE;
    }
}
