package app.fileops;

import ca.Continuation;
import da.CoroutineSingletons;
import ea.SuspendLambda;
import ka.Function2;
import zc.CoroutineScope;

/**
 * Sets the loading flag back to false. It has the same body as StopLoadingCoroutine and undoes the
 * setLoading(true) in clearSelection.
 */
public final class LoadingResetCoroutine extends SuspendLambda implements Function2 {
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
        // The body runs to completion inside invoke, and the returned value is always unit.
        LoadingResetCoroutine loadingResetCoroutine = (LoadingResetCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        z9.m_2 unit = z9.m_2.a;
        loadingResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        this.viewModel.setLoading(false);
        return z9.m_2.a;
    }
}
