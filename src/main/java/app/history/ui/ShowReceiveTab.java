package app.history.ui;

import ca.d_2;
import da.a_2;
import ea.f_2;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.history.FragmentAllFilesHistory;
import ka.c_2;
import u2.r0;
import z9.m_2;
import zc.v_2;

public final class ShowReceiveTab extends f_2 implements c_2 {
    public final FragmentAllFilesHistory this$0;

    public ShowReceiveTab(final FragmentAllFilesHistory this$0, final d_2 continuation) {
        this.this$0 = this$0;
        super(2, continuation);
    }

    @Override
    public final d_2 create(final Object o, final d_2 continuation) {
        return new ShowReceiveTab(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ShowReceiveTab)this.create((v_2) o, (d_2) o1)).invokeSuspend(m_2.a);
    }

    /**
     * Switches the buttons to the receive state. Unlike the tab listener, it leaves
     * FileHistoryAdapter.selectionMode as it is.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(o);
        final int defaultChoice = FragmentAllFilesHistory.defaultChoice;
        final FragmentAllFilesHistory this$0 = this.this$0;
        this$0.updateTransferButtons("receive");
        final r0 adapter = this$0.adapter;
        // With no adapter yet, only the buttons change.
        if (adapter != null) {
            adapter.d();
        }
        return m_2.a;
    }
}
