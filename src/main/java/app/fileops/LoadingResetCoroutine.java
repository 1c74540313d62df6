/*
 * Marks loading as finished by calling setLoading(false) on the view model, which posts false to
 * loadingLiveData. Because postValue is used, this can run on any dispatcher; if another loading
 * value is posted before the main thread handles this one, observers see only the later value.
 */
package app.fileops;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaViewModel viewModel;

    public LoadingResetCoroutine(MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadingResetCoroutine loadingResetCoroutine = (LoadingResetCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body has no suspension point, so loading is already reset when invoke returns Unit.
        loadingResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, and loading is then left as it was.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.setLoading(false);
        return kotlin.Unit.INSTANCE;
    }
}
