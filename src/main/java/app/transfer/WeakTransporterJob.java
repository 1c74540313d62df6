package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

import java.lang.ref.WeakReference;

/**
 * Stores a weak reference to the transporter in pendingConnection, so that holder does not keep
 * the fragment alive.
 */
public final class WeakTransporterJob extends ea.f_2 implements ka.c_2 {
    public final FragmentTransporter transporter;

    public WeakTransporterJob(FragmentTransporter transporter, ca.d_2 continuation) {
        this.transporter = transporter;
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object value, ca.d_2 continuation) {
        return new WeakTransporterJob(this.transporter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WeakTransporterJob) create((zc.v_2) value, (ca.d_2) completion)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        FragmentTransporter transporter = this.transporter;
        // Replaces whatever reference pendingConnection held before.
        transporter.pendingConnection.set(
                new WeakReference<FragmentTransporter>(transporter)
        );
        return z9.m_2.a;
    }
}
