package app.transfer;

import filemodel.TransferModel;

/**
 * Copies the received name into the current row of the sending list. Unlike the progress setters
 * it does not notify the adapter, so the new name shows on the row's next redraw.
 */
public final class SetItemNameSuspend extends ea.f_2 implements ka.c_2 {
    public final TransferSendingFragment viewModel;
    public Object name;

    public SetItemNameSuspend(TransferSendingFragment transferSendingFragment, ca.d_2 continuation) {
        super(2, continuation);
        this.viewModel = transferSendingFragment;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        SetItemNameSuspend setItemNameSuspend = new SetItemNameSuspend(viewModel, continuation);
        setItemNameSuspend.name = obj;
        return setItemNameSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetItemNameSuspend) create((String) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        // currentIndex must be inside items, or the write throws.
        String str = (String) this.name;
        ((TransferModel) viewModel.items.get(viewModel.currentIndex)).speedString = str;
        return z9.m_2.a;
    }
}
