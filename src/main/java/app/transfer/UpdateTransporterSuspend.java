package app.transfer;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

/**
 * Sends the transporter to its success screen each time the flow emits. The emitted value is not
 * used, which is why create drops obj.
 */
public final class UpdateTransporterSuspend extends ea.f_2 implements ka.c_2 {
    public final FragmentTransporter transporter;

    public UpdateTransporterSuspend(FragmentTransporter fragmentTransporter, ca.d_2 continuation) {
        super(2, continuation);
        this.transporter = fragmentTransporter;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        return new UpdateTransporterSuspend(transporter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTransporterSuspend) create((zc.v_2) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        FragmentTransporter.navigateToSuccess(transporter);
        return z9.m_2.a;
    }
}
