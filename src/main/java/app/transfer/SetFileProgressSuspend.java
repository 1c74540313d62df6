package app.transfer;

import filemodel.TransferModel;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;

import java.util.Optional;

/**
 * Writes the latest progress of the file being sent into the current row of the sending list, then
 * redraws only that row.
 */
public final class SetFileProgressSuspend extends ea.f_2 implements ka.c_2 {
    public final TransferSendingFragment viewModel;
    public Object state;

    public SetFileProgressSuspend(TransferSendingFragment transferSendingFragment, ca.d_2 continuation) {
        super(2, continuation);
        this.viewModel = transferSendingFragment;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        SetFileProgressSuspend setFileProgressSuspend = new SetFileProgressSuspend(viewModel, continuation);
        // Each call gets a fresh instance, and the incoming pair is stored here for invokeSuspend
        // to read.
        setFileProgressSuspend.state = obj;
        return setFileProgressSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFileProgressSuspend) create((z9.g_2) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        z9.g_2 fileProgress = (z9.g_2) this.state;
        FileExploreFile file = (FileExploreFile) com.bumptech.glide.c_2.C((Optional) fileProgress.b);
        long longValue = ((Number) fileProgress.f).longValue();
        // An empty Optional means no file is in flight, so the list and the adapter are left
        // untouched. currentIndex must point inside items, or the write throws.
        if (file != null) {
            ((TransferModel) viewModel.items.get(viewModel.currentIndex)).process = longValue;
            u2.r0 adapter = viewModel.adapterFileTransporter;
            if (adapter != null) {
                adapter.e(viewModel.currentIndex);
            } else {
                w7.b_2.n0("adapterFileTransporter");
                throw null;
            }
        }
        return z9.m_2.a;
    }
}
