/*
 * Navigates the transporter fragment to its success screen as a coroutine body. invoke builds a
 * fresh job, dropping the scope value, and runs it at once.
 */
package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

public final class TransporterRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FragmentTransporter transporter;

    public TransporterRefreshJob(FragmentTransporter transporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.transporter = transporter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new TransporterRefreshJob(transporter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TransporterRefreshJob) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything else, so navigation happens only on a normal
        // start.
        kotlin.ResultKt.throwOnFailure(result);
        // Calls the static navigateToSuccess once with the held fragment, then returns Unit
        // without suspending.
        FragmentTransporter.navigateToSuccess(transporter);
        return kotlin.Unit.INSTANCE;
    }
}
