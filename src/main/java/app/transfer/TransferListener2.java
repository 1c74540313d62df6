package app.transfer;

import androidx.annotation.NonNull;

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
 * file additions, cancellations and progress to the view model.
 */
public final class TransferListener2 implements TransferListener {
    public final TransferManager session;
    public final DownloadingFilesFragment transporter;
    public final File   file;

    public TransferListener2(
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
        if (w7.b_2.f(state, IdleState.INSTANCE)) {
            return;
        }

        if (w7.b_2.f(state, ExecutingState.INSTANCE)) {
            session.getClass();
            // Executing hands the manager a ManagerRunnable on the shared executor instead of
            // running it on the caller's thread.
            TransferManager.Companion.getExecutor().execute(new ManagerRunnable(session, 1));
        } else {
            TransferError error;

            if (w7.b_2.f(state, CanceledState.INSTANCE)) {
                // The order is fixed: dispatch finished files and stop the manager before the
                // result reaches the fragment.
                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                transporter.finishTransfer(TransferCancel.instance);
            } else if (w7.b_2.f(state, FinishedState.INSTANCE)) {
                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                // Finished does not call finishTransfer; it launches DedupeAndSyncCoroutine
                // instead.
                nd.b_2.e0(
                        a0.q_2.l(transporter),
                        null,
                        new DedupeAndSyncCoroutine(transporter, null),
                        3
                );
            } else if (state instanceof ErrorState) {
                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                error = new TransferError(((ErrorState) state).message);
                transporter.finishTransfer(error);
            } else {
                // Any state not handled above is ignored.
                if (!(state instanceof RemoteErrorState)) {
                    return;
                }

                ConnectAndSendJob.dispatchFiles(transporter, file);
                session.stop();
                // The "Remote error: " prefix marks errors reported by the other side.
                error = new TransferError("Remote error: " + ((RemoteErrorState) state).message);
                transporter.finishTransfer(error);
            }
        }
    }

    @Override
    public void onFileAdded(FileExploreFile file) {
        w7.b_2.n(file, "file");
        String extension = xc.j_2.I0('.', file.getName(), "");

        transporter.selectedFiles.add(
                new FileEntry(
                        file.getName(),
                        Long.valueOf(file.getSize()),
                        transporter.downloadPath + file.getName(),
                        extension,
                        "receive"
                )
        );

        FileSelectionReducer reducer = new FileSelectionReducer(file, 0);
        transporter.viewModel.update(reducer);
    }

    @Override
    public void onFileCancelled(FileExploreFile file) {
        w7.b_2.n(file, "file");
        session.getClass();

        // A cancelled file hands a ManagerRunnable to the shared executor before the view model is
        // updated.
        TransferManager.Companion.getExecutor().execute(new ManagerRunnable(session, 0));

        FileSelectionReducer reducer = new FileSelectionReducer(file, 1);
        transporter.viewModel.update(reducer);
    }

    @Override
    public void onProgress(long speed, @NonNull FileExploreFile file) {
        w7.b_2.n(file, "file");

        // compareAndSet lets ProgressRunnable start only once per manager, on the first progress
        // call; later calls only update the view model.
        if (session.started().compareAndSet(false, true)) {
            TransferManager.Companion.getExecutor().execute(new ProgressRunnable(
                    session,
                    speed
            ));
        }

        StateTimeUpdater updater = new StateTimeUpdater(speed, 0);

        transporter.viewModel.update(updater);
    }
}
