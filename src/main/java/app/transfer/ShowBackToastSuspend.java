package app.transfer;

import android.content.Context;
import android.widget.Toast;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

/**
 * Shows the back toast for the sending screen. The emitted value is never read, which is why
 * create drops obj.
 */
public final class ShowBackToastSuspend extends ea.f_2 implements ka.c_2 {
    public final TransferSendingFragment viewModel;

    public ShowBackToastSuspend(TransferSendingFragment transferSendingFragment, ca.d_2 continuation) {
        super(2, continuation);
        this.viewModel = transferSendingFragment;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        return new ShowBackToastSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBackToastSuspend) create((zc.v_2) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        // activity must be set before this runs. If it is null, w7.b_2.n0 gets the field name and
        // the coroutine ends with a NullPointerException.
        Context context = viewModel.activity;
        if (context != null) {
            if (context != null) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.toast_back), 0).show();
                return z9.m_2.a;
            }
            w7.b_2.n0("activity");
            throw null;
        }
        w7.b_2.n0("activity");
        throw null;
    }
}
