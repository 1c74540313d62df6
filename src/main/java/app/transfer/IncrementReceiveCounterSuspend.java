package app.transfer;

import java.util.Optional;

/**
 * For each new received file, moves currentIndex forward and redraws both the row just finished
 * and the new current row.
 */
public final class IncrementReceiveCounterSuspend extends ea.f_2 implements ka.c_2 {
    public Object fileState;
    public final DownloadingFilesFragment viewModel;

    public IncrementReceiveCounterSuspend(DownloadingFilesFragment downloadingFilesFragment, ca.d_2 continuation) {
        super(2, continuation);
        this.viewModel = downloadingFilesFragment;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        IncrementReceiveCounterSuspend incrementReceiveCounterSuspend = new IncrementReceiveCounterSuspend(viewModel, continuation);
        incrementReceiveCounterSuspend.fileState = obj;
        return incrementReceiveCounterSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncrementReceiveCounterSuspend) create((Optional) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        // An empty Optional means no file, so the index and the rows stay as they are.
        if (com.bumptech.glide.c_2.C((Optional) this.fileState) != null) {
            int i = viewModel.currentIndex;
            // -1 means nothing has been received yet: the first file takes row 0, and there is no
            // earlier row to refresh.
            if (i == -1) {
                viewModel.currentIndex = 0;
            } else {
                u2.r0 adapter = viewModel.adapterReceiver;
                if (adapter != null) {
                    // The old row is refreshed before the index moves on, so its final state is
                    // drawn. Example: index 2 becomes 3, and rows 2 and 3 are redrawn.
                    adapter.e(i);
                    viewModel.currentIndex++;
                } else {
                    w7.b_2.n0("adapterReceiver");
                    throw null;
                }
            }
            u2.r0 adapter2 = viewModel.adapterReceiver;
            if (adapter2 != null) {
                adapter2.e(viewModel.currentIndex);
            } else {
                w7.b_2.n0("adapterReceiver");
                throw null;
            }
        }
        return z9.m_2.a;
    }
}
