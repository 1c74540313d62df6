/*
 * Calls FragmentTransporter.navigateToSuccess on the transporter it holds when run in a coroutine
 * scope. The scope argument is ignored, and the body is the same as RefreshTransporterSuspend's.
 */
package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

public final class UpdateTransporterSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentTransporter transporter;

    public UpdateTransporterSuspend(FragmentTransporter fragmentTransporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.transporter = fragmentTransporter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the transporter from construction is carried into the new instance, and the scope
        // is discarded.
        return new UpdateTransporterSuspend(transporter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTransporterSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The body does not suspend, so Unit is returned right after navigation is requested.
        FragmentTransporter.navigateToSuccess(transporter);
        return kotlin.Unit.INSTANCE;
    }
}
