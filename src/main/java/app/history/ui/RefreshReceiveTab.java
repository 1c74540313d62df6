package app.history.ui;

import ca.d_2;
import da.a_2;
import ea.f_2;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import ka.c_2;
import u2.r0;
import z9.m_2;
import zc.v_2;

public final class RefreshReceiveTab extends f_2 implements c_2 {
    public final FragmentAllFilesHistory this$0;

    /**
     * @param this$0 The {@link FragmentAllFilesHistory} that this {@link RefreshReceiveTab}
     * instance was constructed from.
     * @param continuation The continuation used by this {@link RefreshReceiveTab} instance.
     */
    public RefreshReceiveTab(final FragmentAllFilesHistory this$0, final d_2 continuation) {
        this.this$0 = this$0;
        super(2, continuation);
    }

    @Override
    public final d_2 create(final Object o, final d_2 continuation) {
        return new RefreshReceiveTab(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((RefreshReceiveTab)this.create((v_2) o, (d_2) o1)).invokeSuspend(m_2.a);
    }

    /**
     * Performs the same steps as ShowReceiveTab; keep the two in step. selectionMode is not
     * touched here.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(o);

        final int $i$a = FragmentAllFilesHistory.defaultChoice;
        final FragmentAllFilesHistory this$0 = this.this$0;

        this$0.updateTransferButtons("receive");

        final r0 $this$apply = this$0.adapter;
        // A null adapter is skipped, so the buttons still update. The result is m_2.a either way.
        if ($this$apply != null) {
            $this$apply.d();
        }

        return m_2.a;
    }
}
