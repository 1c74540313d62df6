package app.fileops;

import ca.d_2;
import da.a_2;
import ea.f_2;
import ka.c_2;
import z9.m_2;
import zc.v_2;

public final class ExitSelectionMode extends f_2 implements c_2 {
    public final SelectionManager this$0;

    public ExitSelectionMode(final SelectionManager selectionManager, final d_2 continuation) {
        this.this$0 = selectionManager;
        super(2, continuation);
    }

    @Override
    public final d_2 create(final Object o, final d_2 continuation) {
        return new ExitSelectionMode(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ExitSelectionMode) this.create((v_2) o, (d_2) o1)).invokeSuspend(m_2.a);
    }

    /**
     * Only switches loading off on the manager; its selection is left unchanged. The result is
     * m_2.a, not a list.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(o);
        this.this$0.setLoading(false);
        return m_2.a;
    }
}
