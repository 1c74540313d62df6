/*
 * Bridges a TransferManager's callbacks to a DownloadingFilesFragment. End states reach
 * transporter through tryResume or a DedupeAndSyncCoroutine, and per-file events reach
 * transporter.state as reducers. Work on the manager itself (ManagerRunnable, ProgressRunnable)
 * runs on TransferManager's shared executor. file is the parent directory used to build each
 * received entry's path and is passed to dispatchFiles.
 */
package app.transfer;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.filesender.CanceledState;
import app.filesender.ErrorState;
import app.filesender.ExecutingState;
import app.filesender.FinishedState;
import app.filesender.IdleState;
import app.filesender.ManagerRunnable;
import app.filesender.ProgressRunnable;
import app.filesender.RemoteErrorState;
import app.filesender.TransferListener;
import app.filesender.TransferManager;
import app.filesender.TransferState;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;
import filemodel.FileEntry;

import java.io.File;

/**
 * Reacts to download state changes. Every end state (cancelled, finished, error, remote error)
 * first dispatches finished files, then stops the manager, then reports the outcome. Also forwards
 * file finishes, starts and progress to the fragment state.
 */
public final class DownloadTransferListener implements TransferListener {
    /**
     * The manager being observed; it is stopped on every end state and is the target of every
     * queued runnable.
     */
    public final TransferManager session;
    /**
     * Receives dispatched files, results and state updates. Its lifecycle scope runs the finish
     * coroutine, so that coroutine is cancelled when the fragment's lifecycle ends.
     */
    public final DownloadingFilesFragment transporter;
    public final File   file;

    public DownloadTransferListener(
            TransferManager session,
            DownloadingFilesFragment transporter,
            File file
    ) {
        this.session = session;
        this.transporter = transporter;
        this.file = file;
    }

    @Override
    public void onStateChanged(TransferState state) {
        // Idle changes nothing.
        if (Intrinsics.areEqual(state, IdleState.INSTANCE)) {
            return;
        }

        if (Intrinsics.areEqual(state, ExecutingState.INSTANCE)) {
            // Executing hands the manager a ManagerRunnable on the shared executor instead of
            // running it on the caller's thread.
            TransferManager.Companion.getExecutor().execute(new ManagerRunnable(session, 1));
        } else {
            // Set only in the two error branches; cancel and finish build no TransferError.
            TransferError error;

            if (Intrinsics.areEqual(state, CanceledState.INSTANCE)) {
                // The order is fixed: dispatch finished files and stop the manager before the
                // result reaches the fragment.
                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                transporter.tryResume(TransferCancel.instance);
            } else if (Intrinsics.areEqual(state, FinishedState.INSTANCE)) {
                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                // Finished does not call tryResume; it launches DedupeAndSyncCoroutine instead.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(transporter), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new DedupeAndSyncCoroutine(transporter).run((Continuation) continuation));
            } else if (state instanceof ErrorState) {
                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                // The message is used as is: a message timeout becomes TransferError(timeout)
                // here, but Remote error: timeout for a RemoteErrorState.
                error = new TransferError(((ErrorState) state).message);
                transporter.tryResume(error);
            } else {
                // Any state not handled above is ignored.
                if (!(state instanceof RemoteErrorState)) {
                    return;
                }

                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                // The "Remote error: " prefix marks errors reported by the other side.
                error = new TransferError("Remote error: " + ((RemoteErrorState) state).message);
                transporter.tryResume(error);
            }
        }
    }

    @Override
    public void onFileFinished(FileExploreFile file) {
        // The extension is the text after the last dot: a.tar.gz gives gz, and a name with no dot
        // gives an empty string.
        String extension = StringsKt.substringAfterLast(file.getName(), '.', "");

        // The entry's path is the file's name resolved under file, and it is tagged receive.
        transporter.selectedFiles.add(
                new FileEntry(
                        file.getName(),
                        Long.valueOf(file.getSize()),
                        new File(this.file, file.getName()).getPath(),
                        extension,
                        "receive"
                )
        );

        // Built with 0 here and with 1 in onFileStarted, so the same reducer type handles both
        // events.
        FileSelectionReducer reducer = new FileSelectionReducer(file, 0);
        transporter.state.updateState(reducer);
    }

    @Override
    public void onFileStarted(FileExploreFile file) {
        // A started file hands a ManagerRunnable (reset) to the shared executor before the view
        // model is updated.
        TransferManager.Companion.getExecutor().execute(new ManagerRunnable(session, 0));

        FileSelectionReducer reducer = new FileSelectionReducer(file, 1);
        transporter.state.updateState(reducer);
    }

    @Override
    public void onProgress(long speed, @NonNull FileExploreFile file) {
        // Only one progress task is queued at a time; progress that arrives while one is pending
        // only updates the view model.
        if (session.getProgressPending().compareAndSet(false, true)) {
            // The runnable keeps the speed given at queue time; speeds reported while it is
            // pending never reach it.
            TransferManager.Companion.getExecutor().execute(new ProgressRunnable(
                    session,
                    speed
            ));
        }

        // The state's speed is updated on every call, unlike the executor task, so the screen sees
        // each reported speed.
        StateTimeUpdater updater = new StateTimeUpdater(speed, 0);

        transporter.state.updateState(updater);
    }
}
