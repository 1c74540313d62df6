package app.transfer;

import android.content.Context;
import android.widget.Toast;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;

/**
 * Shows the short toast_back message, using the fragment's activity as context.
 */
public final class ShowBackToastJob extends ea.f_2 implements ka.c_2 {
    public final DownloadingFilesFragment transporter;

    public ShowBackToastJob(DownloadingFilesFragment transporter, ca.d_2 continuation) {
        this.transporter = transporter;
        super(2, continuation);
    }

    @Override
    public final ca.d_2 create(Object value, ca.d_2 continuation) {
        return new ShowBackToastJob(transporter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShowBackToastJob) create((zc.v_2) value, (ca.d_2) completion)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;

        o4.a_2.a0(result);

        Context context = transporter.activity;
        // If the activity is null, the job ends by throwing and no toast is shown.
        if (context == null) {
            w7.b_2.n0("activity");
            throw null;
        }
        Context context1 = context;
        if (context1 == null) {
            w7.b_2.n0("activity");
            throw null;
        }
        String string = context1.getString(R.string.toast_back);
        // Shown with LENGTH_SHORT; the incoming value plays no part.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();

        return z9.m_2.a;
    }
}
