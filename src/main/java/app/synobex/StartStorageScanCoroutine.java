package app.synobex;

import android.app.Activity;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage;

import app.fileops.SelectionManager;
import app.fileops.VideoQueryCoroutine;

/**
 * Single-argument lambda: create takes only the continuation and reuses the same fragment
 * reference.
 */
public final class StartStorageScanCoroutine extends ea.SuspendLambda implements ka.Function1 {
    public final FragmentCloneStorage storage;

    public StartStorageScanCoroutine(FragmentCloneStorage storage, ca.Continuation continuation) {
        super(1, continuation);
        this.storage = storage;
    }

    @Override
    public final ca.Continuation create(ca.Continuation continuation) {
        return new StartStorageScanCoroutine(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((StartStorageScanCoroutine)this.create(((ca.Continuation)continuation))).invokeSuspend(z9.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        da.CoroutineSingletons coroutineSingletons = da.CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(object);
        FragmentCloneStorage fragment = this.storage;
        SelectionManager viewModel = fragment.getStorageViewModel();
        Activity activity = fragment.activity;
        // The activity check runs first, so the loader is never built with a null activity; a
        // missing one throws naming "activity".
        if(activity == null) {
            barcode.model.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // VideoQueryCoroutine is passed with a scope from the view model, zc.f0_2.b and 2; Unit is
        // returned right after.
        nd.b_2.e0(qa.g0_2.v(viewModel), zc.f0_2.b, new VideoQueryCoroutine(activity, viewModel, null), 2);
        return z9.Unit.INSTANCE;
    }
}
