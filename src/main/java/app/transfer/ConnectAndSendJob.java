/*
 * Starts a receive session toward one remote address. invokeSuspend builds a FileDownloader and
 * adds one list row per remote file to the fragment. It then launches loading of received files,
 * swaps the new downloader and a new TransferManager into the fragment's references, registers the
 * listeners and starts the downloader. The listener is registered and fed the current state before
 * start, so no later state change goes unseen. dispatchFiles is a separate entry point that pushes
 * the finished files to an IO-backed executor.
 */
package app.transfer;

import app.callbacks.SwitchRunnable;
import app.filesender.DownloadFileTask;
import app.filesender.ExecutingState;
import app.filesender.FileDownloader;
import app.filesender.IdleState;
import app.filesender.TransferManager;
import app.filesender.TransferState;
import app.steps.ReceiveStepLambda;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile;
import filemodel.TransferModel;

import java.io.File;
import java.net.InetAddress;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectAndSendJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int timeout;
    public final File file;
    public final List files;
    public final InetAddress address;
    public final DownloadingFilesFragment transporter;

    public ConnectAndSendJob(
            int timeout,
            File file,
            List files,
            InetAddress address, DownloadingFilesFragment transporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.timeout = timeout;
        this.file = file;
        this.files = files;
        this.address = address;
        this.transporter = transporter;
    }

    /**
     * Takes finishedFiles from the current view-model state and, only when that list is not empty,
     * hands it to an executor with the fragment and target file. DownloadTransferListener calls this on
     * every end state.
     */
    public static void dispatchFiles(
            DownloadingFilesFragment transporter,
            File file
    ) {
        // The state value is cast to FileTransferDialogState; a value of any other type throws
        // ClassCastException here.
        List finishedFiles = ((FileTransferDialogState)
                transporter.state.state.getValue())
                .finishedFiles;
        if (!((Collection) finishedFiles).isEmpty()) {
            // The work runs on an executor backed by the IO dispatcher, so the caller returns
            // without waiting; the finished list is passed as read, not copied.
            kotlinx.coroutines.ExecutorsKt.asExecutor(kotlinx.coroutines.Dispatchers.getIO()).execute(new SwitchRunnable(finishedFiles, transporter, file, 20));
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope value is dropped; only the values given to the constructor carry over to the
        // new job.
        return new ConnectAndSendJob(timeout, file, files, address, transporter, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ConnectAndSendJob) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        int timeout = this.timeout;
        File file = this.file;
        InetAddress address = this.address;
        // The int timeout is widened to long for FileDownloader, so no value is lost.
        long timeoutMs = timeout;

        FileDownloader sender = new FileDownloader(
                file, files, address, timeoutMs
        );

        // One row is appended per remote file, in the list's order, so row positions follow the
        // order of files that ItemNameUpdateJob indexes through currentIndex. An element that is
        // not a FileExploreFile throws ClassCastException.
        for (FileExploreFile f : (List<FileExploreFile>) files) {
            transporter.fileList.add(new TransferModel(
                    f.getName(),
                    f.getPath(),
                    f.getSize(),
                    f.getLastModify()
            ));
        }

        // Loading runs on the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(transporter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadReceivedFilesLauncher(
                        transporter, null)
        );

        DownloadingFilesFragment fragment = transporter;
        int requestCode = DownloadingFilesFragment.REQUEST_CODE;

        // The old downloader is closed before the new one is stored in downloaderRef, so only the
        // newest stays reachable there.
        FileDownloader old = (FileDownloader) ((AtomicReference) fragment.getDownloaderRef()).get();
        if (old != null) {
            old.close();
        }

        ((AtomicReference) transporter.getDownloaderRef()).set(sender);

        TransferManager manager = new TransferManager();
        // Index 0 marks this StateListener as the receiving side; the new manager then replaces
        // whatever managerRef held.
        StateListener listener = new StateListener(transporter, 0);

        manager.listeners().add(listener   );
        ((AtomicReference) transporter.getManagerRef()).set(manager);

        DownloadTransferListener callbackListener = new DownloadTransferListener(
                manager,
                transporter,
                file
        );

        sender.observers.add(callbackListener);
        // Right after registering, the listener gets the downloader's current state, so it starts
        // from that state instead of waiting for the first change. Both steps come before start,
        // so no transition is missed.
        callbackListener.onStateChanged((TransferState) sender.stateRef.get());

        // Connect and start transfer
        // Starts an idle downloader only: one task per file and the receive loop (FileDownloader.start).
        sender.start();

        // No step suspends, so the job completes within this call.
        return kotlin.Unit.INSTANCE;
    }
}
