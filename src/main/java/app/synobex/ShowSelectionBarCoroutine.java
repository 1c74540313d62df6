/*
 * Coroutine body that makes the selection bar of a FragmentCloneStorage visible. It is the
 * counterpart of HideSelectionBarCoroutine, though it leaves selectedCount unchanged. invoke
 * creates a fresh instance bound to the continuation and runs invokeSuspend in one step.
 */
package app.synobex;

import android.view.View;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.binding.StorageBinding;

public final class ShowSelectionBarCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentCloneStorage storage;

    public ShowSelectionBarCoroutine(FragmentCloneStorage storage, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowSelectionBarCoroutine(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowSelectionBarCoroutine)this.create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows a failed resume result before the view is touched.
        kotlin.ResultKt.throwOnFailure(object);
        StorageBinding binding = this.storage.binding;
        // Unit is returned only when the container was found and shown. A missing binding or
        // container yields null and changes nothing.
        if(binding != null) {
            View container = binding.container;
            if(container != null) {
                container.setVisibility(View.VISIBLE);
                return kotlin.Unit.INSTANCE;
            }
        }
        return null;
    }
}
