package app.fileops;

import ca.Continuation;
import da.CoroutineSingletons;
import ea.SuspendLambda;
import ka.Function2;
import zc.CoroutineScope;

/**
 * Sets the loading flag back to false. It has the same body as LoadingResetCoroutine and undoes
 * the setLoading(true) in clearSelection.
 */
public final class StopLoadingCoroutine extends SuspendLambda implements Function2 {
    public final MediaViewModel viewModel;

    public StopLoadingCoroutine(MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StopLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body runs to completion inside invoke, and the returned value is always unit.
        StopLoadingCoroutine stopLoadingCoroutine = (StopLoadingCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        z9.m_2 unit = z9.m_2.a;
        stopLoadingCoroutine.invokeSuspend(unit);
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
