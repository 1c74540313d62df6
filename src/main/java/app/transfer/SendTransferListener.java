/*
 * Turns a TransferManager's callbacks into effects on the sending screen. onStateChanged picks one
 * action per state. It runs the manager on the shared executor, or passes a TransferCancel to the
 * screen's tryResume, or stops the manager and then either reports a TransferError or launches a
 * retry. The file callbacks change the screen through reducer objects passed to state.updateState:
 * a FileSelectionReducer for started and finished files and a StateTimeUpdater for progress.
 * Finished files are also appended to history. Work for the manager always goes through
 * TransferManager.Companion's executor, while the screen's state is updated on whatever thread
 * called the listener.
 */
package app.transfer;

import app.filesender.CanceledState;
import app.filesender.ErrorState;
import app.filesender.ExecutingState;
import app.filesender.FinishedState;
import app.filesender.IdleState;
import app.filesender.ManagerRunnable;
import app.filesender.ProgressRunnable;
import app.filesender.RemoteErrorState;
import app.filesender.TransferManager;
import app.filesender.TransferState;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import filemodel.FileEntry;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;

/**
 * Links TransferManager to the sending screen. States become results, stops or a retry, and file
 * events go into history and through state.updateState.
 */
public final class SendTransferListener implements app.filesender.TransferListener {
    /**
     * The screen these callbacks write to: its history list and state holder take file events,
     * tryResume takes results, and its lifecycle scope hosts the retry.
     */
    public final TransferSendingFragment viewModel;
    /**
     * Its stop() and progress-pending flag are used here, and it is handed to ManagerRunnable and
     * ProgressRunnable to run on the executor.
     */
    public final TransferManager transferManager;

    public SendTransferListener(TransferManager transferManager, TransferSendingFragment transferSendingFragment) {
        this.transferManager = transferManager;
        this.viewModel = transferSendingFragment;
    }

    @Override
    public void onStateChanged(TransferState transferState) {
        // The idle state needs no action.
        if (Intrinsics.areEqual(transferState, IdleState.INSTANCE)) {
            return;
        }
        boolean isExecuting = Intrinsics.areEqual(transferState, ExecutingState.INSTANCE);
        TransferManager transferManager = this.transferManager;
        // On executing, ManagerRunnable with kind 1 starts the manager on its executor rather than
        // on the calling thread.
        if (isExecuting) {
            TransferManager.Companion.getExecutor().execute(new ManagerRunnable(transferManager, 1));
            return;
        }
        TransferSendingFragment transferSendingFragment = this.viewModel;
        if (Intrinsics.areEqual(transferState, CanceledState.INSTANCE)) {
            // Unlike the finished and error branches, cancel does not call stop here.
            transferSendingFragment.tryResume(TransferCancel.instance);
            return;
        }
        // The manager is stopped first. The screen then retries in its own lifecycle scope instead
        // of reporting a result.
        if (Intrinsics.areEqual(transferState, FinishedState.INSTANCE)) {
            transferManager.stop();
            // lifecycleScope ties the retry to the fragment's lifecycle, so it is cancelled once
            // the fragment is destroyed. EmptyCoroutineContext adds nothing, so the scope's own
            // dispatcher is used.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(transferSendingFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new DedupeAndRetryCoroutine(transferSendingFragment).run((Continuation) continuation));
            return;
        }
        // Both error states stop the manager before reporting. Remote messages get the "Remote
        // error: " prefix so they can be told apart from local ones.
        if (transferState instanceof ErrorState) {
            transferManager.stop();
            transferSendingFragment.tryResume(new TransferError(((ErrorState) transferState).message));
        } else {
            // Any other state is ignored.
            if (!(transferState instanceof RemoteErrorState)) {
                // A null state also ends here, because areEqual against each singleton and both
                // instanceof checks are false for null.
                return;
            }
            transferManager.stop();
            transferSendingFragment.tryResume(new TransferError("Remote error: " + ((RemoteErrorState) transferState).message));
        }
    }

    @Override
    public void onFileFinished(FileExploreFile fileExploreFile) {
        // The extension is the text after the last dot: "clip.tar.gz" gives "gz", and a name
        // without a dot gives the default "".
        String extension = StringsKt.substringAfterLast(fileExploreFile.getName(), '.', "");
        TransferSendingFragment transferSendingFragment = this.viewModel;
        // Every added file is logged to history, tagged "send", before the UI state is updated.
        transferSendingFragment.history.add(new FileEntry(fileExploreFile.getName(), Long.valueOf(fileExploreFile.getSize()), fileExploreFile.getPath(), extension, "send"));
        // Kind 2 is the reducer variant for a finished file; onFileStarted uses kind 3 of the same
        // class.
        FileSelectionReducer fileSelectionReducer = new FileSelectionReducer(fileExploreFile, 2);
        transferSendingFragment.state.updateState(fileSelectionReducer);
    }

    @Override
    public void onFileStarted(FileExploreFile fileExploreFile) {
        TransferManager transferManager = this.transferManager;
        // A file starts: the speed calculator is reset on its executor before the file becomes the
        // current one in the UI state.
        TransferManager.Companion.getExecutor().execute(new ManagerRunnable(transferManager, 0));
        FileSelectionReducer fileSelectionReducer = new FileSelectionReducer(fileExploreFile, 3);
        this.viewModel.state.updateState(fileSelectionReducer);
    }

    @Override
    public void onProgress(long j, FileExploreFile fileExploreFile) {
        // compareAndSet succeeds only while the flag is false. The first call flips it to true and
        // queues a task, and every later call skips queuing until the flag is set back to false.
        TransferManager transferManager = this.transferManager;
        // Only one progress task is queued at a time
        if (transferManager.getProgressPending().compareAndSet(false, true)) {
            TransferManager.Companion.getExecutor().execute(new ProgressRunnable(transferManager, j));
        }
        // Progress that arrives while a task is pending is not forwarded to the manager, but it
        // still updates the UI here.
        StateTimeUpdater stateTimeUpdater = new StateTimeUpdater(j, 1);
        this.viewModel.state.updateState(stateTimeUpdater);
    }
}
