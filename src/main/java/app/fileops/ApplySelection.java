package app.fileops;

import ca.d_2;
import da.a_2;
import ea.f_2;
import ka.c_2;
import java.util.List;
import z9.m_2;
import zc.v_2;

public final class ApplySelection extends f_2 implements c_2 {
    public final List $items;
    public final boolean $selected;
    public final SelectionManager this$0;

    public ApplySelection(final SelectionManager selectionManager, final List list, final d_2 continuation, final boolean selected) {
        this.$selected = selected;
        this.this$0 = selectionManager;
        this.$items = list;
        super(2, continuation);
    }

    @Override
    public final d_2 create(final Object o, final d_2 continuation) {
        return new ApplySelection(this.this$0, this.$items, continuation, this.$selected);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ApplySelection) this.create((v_2) o, (d_2) o1)).invokeSuspend(m_2.a);
    }

    /**
     * The flag picks the direction: true adds every item to the manager's selection, false removes
     * them.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(o);
        if (this.$selected) {
            SelectionManager.addAllSelected(this.this$0, this.$items);
        }
        else {
            SelectionManager.removeSelected(this.this$0, this.$items);
        }
        // This runs after either branch, so loading is cleared only once the selection has
        // changed. Moving it first would report loading as done too early.
        this.this$0.loadingFlag.j(Boolean.FALSE);
        return m_2.a;
    }
}
