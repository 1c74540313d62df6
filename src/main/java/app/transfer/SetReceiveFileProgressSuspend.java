package app.transfer;

import filemodel.TransferModel;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;

import java.util.Optional;

/**
 * Receive-side counterpart of SetFileProgressSuspend: writes the current file's progress into
 * fileList at currentIndex and redraws that row.
 */
public final class SetReceiveFileProgressSuspend extends ea.f_2 implements ka.c_2 {
    public final DownloadingFilesFragment viewModel;
    public Object state;

    public SetReceiveFileProgressSuspend(DownloadingFilesFragment downloadingFilesFragment, ca.d_2 continuation) {
        super(2, continuation);
        this.viewModel = downloadingFilesFragment;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        SetReceiveFileProgressSuspend setReceiveFileProgressSuspend = new SetReceiveFileProgressSuspend(viewModel, continuation);
        setReceiveFileProgressSuspend.state = obj;
        return setReceiveFileProgressSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetReceiveFileProgressSuspend) create((z9.g_2) obj, (ca.d_2) obj2)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(obj);
        z9.g_2 fileProgress = (z9.g_2) this.state;
        FileExploreFile file = (FileExploreFile) com.bumptech.glide.c_2.C((Optional) fileProgress.b);
        long longValue = ((Number) fileProgress.f).longValue();
        // An empty Optional leaves the list untouched. currentIndex must already be valid here.
        // While it is still -1, before the first file, get throws IndexOutOfBoundsException.
        if (file != null) {
            ((TransferModel) viewModel.fileList.get(viewModel.currentIndex)).process = longValue;
            u2.r0 adapter = viewModel.adapterReceiver;
            if (adapter != null) {
                adapter.e(viewModel.currentIndex);
            } else {
                w7.b_2.n0("adapterReceiver");
                throw null;
            }
        }
        return z9.m_2.a;
    }
}
