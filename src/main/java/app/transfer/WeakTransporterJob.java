/*
 * Records the transporter fragment in its pendingConnection holder through a weak reference.
 * invoke builds a fresh job and runs it at once, without suspending.
 */
package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

import java.lang.ref.WeakReference;

public final class WeakTransporterJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentTransporter transporter;

    public WeakTransporterJob(FragmentTransporter transporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.transporter = transporter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WeakTransporterJob(this.transporter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WeakTransporterJob) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        FragmentTransporter transporter = this.transporter;
        // Each run replaces whatever pendingConnection held with a new WeakReference, even for the
        // same fragment. The weak reference lets the fragment be collected once nothing else holds
        // it, so a reader's get can return null.
        transporter.pendingConnection.set(
                new WeakReference<FragmentTransporter>(transporter)
        );
        return kotlin.Unit.INSTANCE;
    }
}
