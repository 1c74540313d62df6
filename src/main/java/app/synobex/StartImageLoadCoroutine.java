/*
 * Suspend lambda that starts the image load for a FragmentCloneStorage. invoke makes a fresh copy
 * bound to the given continuation and runs it, and invokeSuspend reads the fragment's view model
 * and activity and launches ImageLoadCoroutine. It never suspends, so it finishes with Unit on its
 * first run while the launched job keeps loading, and images reach the fragment only through the
 * view model.
 */
package app.synobex;

import android.app.Activity;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.fileops.ImageLoadCoroutine;
import app.fileops.MediaViewModel;

/**
 * Single-argument lambda: create takes only the continuation and reuses the same fragment
 * reference.
 */
public final class StartImageLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Read when invokeSuspend runs, not when the lambda is built, so the fragment's activity and
     * view model at that moment are the ones used.
     */
    public final FragmentCloneStorage storage;

    public StartImageLoadCoroutine(FragmentCloneStorage storage, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.storage = storage;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new StartImageLoadCoroutine(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((StartImageLoadCoroutine)this.create(((kotlin.coroutines.Continuation)continuation))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any load is launched.
        kotlin.ResultKt.throwOnFailure(object);
        FragmentCloneStorage fragment = this.storage;
        MediaViewModel viewModel = fragment.getStorageViewModel();
        Activity activity = fragment.activity;
        // The activity check runs first, so the loader is never built with a null activity; a
        // missing one throws naming "activity".
        if(activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // ImageLoadCoroutine is launched in the view model's scope on Dispatchers.IO; Unit is
        // returned right after.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageLoadCoroutine(activity, viewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
