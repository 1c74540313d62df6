package app.transfer;

import app.filesender.CallShareScreenSuspend;
import app.filesender.IdleListener;
import app.filesender.InitListener;
import app.filesender.ObserverListener;
import app.filesender.ProcessListener;
import app.filesender.SnapshotListener;
import app.filesender.TransactionListener;
import app.filesender.TransferCallback;
import app.filesender.TransferManager;
import app.filesender.TransferState;
import app.filesender.V2rayCoreManager2;
import filemodel.FileEntry;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;

/**
 * Links TransferManager to the sending screen. States become results, stops or a retry, and file
 * events go into history and through events.update.
 */
public final class TransferListener implements TransferCallback {
    public final TransferSendingFragment viewModel;
    public final TransferManager transferManager;

    public TransferListener(TransferManager transferManager, TransferSendingFragment transferSendingFragment) {
        this.transferManager = transferManager;
        this.viewModel = transferSendingFragment;
    }

    @Override
    public void onStateChanged(TransferState transferState) {
        // The init state needs no action.
        if (w7.b_2.f(transferState, InitListener.INSTANCE)) {
            return;
        }
        boolean isIdle = w7.b_2.f(transferState, IdleListener.INSTANCE);
        TransferManager transferManager = this.transferManager;
        // On idle, CallShareScreenSuspend with kind 1 runs on the manager's executor rather than
        // on the calling thread.
        if (isIdle) {
            transferManager.getClass();
            TransferManager.Companion.getExecutor().execute(new CallShareScreenSuspend(transferManager, 1));
            return;
        }
        TransferSendingFragment transferSendingFragment = this.viewModel;
        if (w7.b_2.f(transferState, SnapshotListener.INSTANCE)) {
            TransferCancel transferCancel = TransferCancel.instance;
            int i = TransferSendingFragment.$stable;
            transferSendingFragment.onResult(transferCancel);
            return;
        }
        // The manager is stopped first. The screen then retries in its own lifecycle scope instead
        // of reporting a result.
        if (w7.b_2.f(transferState, ObserverListener.INSTANCE)) {
            transferManager.stop();
            nd.b_2.e0(a0.q_2.l(transferSendingFragment), null, new DedupeAndRetryCoroutine(transferSendingFragment, null), 3);
            return;
        }
        // Both error states stop the manager before reporting. Remote messages get the "Remote
        // error: " prefix so they can be told apart from local ones.
        if (transferState instanceof ProcessListener) {
            transferManager.stop();
            int i2 = TransferSendingFragment.$stable;
            transferSendingFragment.onResult(new TransferError(((ProcessListener) transferState).message));
        } else {
            // Any other state is ignored.
            if (!(transferState instanceof TransactionListener)) {
                return;
            }
            transferManager.stop();
            int i3 = TransferSendingFragment.$stable;
            transferSendingFragment.onResult(new TransferError("Remote error: " + ((TransactionListener) transferState).message));
        }
    }

    @Override
    public void onFileAdded(FileExploreFile fileExploreFile) {
        w7.b_2.n(fileExploreFile, "file");
        String extension = xc.j_2.I0('.', fileExploreFile.getName(), "");
        TransferSendingFragment transferSendingFragment = this.viewModel;
        // Every added file is logged to history, tagged "send", before the UI state is updated.
        transferSendingFragment.history.add(new FileEntry(fileExploreFile.getName(), Long.valueOf(fileExploreFile.getSize()), fileExploreFile.getPath(), extension, "send"));
        FileSelectionReducer fileSelectionReducer = new FileSelectionReducer(fileExploreFile, 2);
        transferSendingFragment.events.update(fileSelectionReducer);
    }

    @Override
    public void onFileCancelled(FileExploreFile fileExploreFile) {
        w7.b_2.n(fileExploreFile, "file");
        TransferManager transferManager = this.transferManager;
        transferManager.getClass();
        // The cancel queues kind 0 on the executor before the file is marked cancelled in the UI
        // state.
        TransferManager.Companion.getExecutor().execute(new CallShareScreenSuspend(transferManager, 0));
        FileSelectionReducer fileSelectionReducer = new FileSelectionReducer(fileExploreFile, 3);
        this.viewModel.events.update(fileSelectionReducer);
    }

    @Override
    public void onProgress(long j, FileExploreFile fileExploreFile) {
        w7.b_2.n(fileExploreFile, "file");
        TransferManager transferManager = this.transferManager;
        // Only one progress task is queued at a time
        if (transferManager.getProgressPending().compareAndSet(false, true)) {
            TransferManager.Companion.getExecutor().execute(new V2rayCoreManager2(transferManager, j));
        }
        // Progress that arrives while a task is pending is not forwarded to the manager, but it
        // still updates the UI here.
        StateTimeUpdater stateTimeUpdater = new StateTimeUpdater(j, 1);
        this.viewModel.events.update(stateTimeUpdater);
    }
}
