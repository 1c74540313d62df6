package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

/**
 * Only navigates the transporter to success; the incoming value is ignored. The body is the same
 * as TransporterRefreshJob.
 */
public final class TransporterStartJob extends ea.f_2 implements ka.c_2 {

    public final FragmentTransporter transporter;

    public TransporterStartJob(FragmentTransporter transporter, ca.d_2 continuation) {
        super(2, continuation);
        this.transporter = transporter;
    }

    @Override
    public final ca.d_2 create(Object value, ca.d_2 continuation) {
        return new TransporterStartJob(transporter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TransporterStartJob) create((zc.v_2) value, (ca.d_2) completion)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(result);
        // Called from the coroutine body, so it runs on whatever dispatcher launched the job.
        FragmentTransporter.navigateToSuccess(transporter);
        return z9.m_2.a;
    }
}
