/*
 * Starts a send session to one address. invokeSuspend builds a FileSender, records one row per
 * file in the sending fragment and launches history loading. It then replaces the previous sender
 * and manager in the fragment's references, wires the listeners and calls start.
 * SendTransferListener is registered and given the current state before start, so it sees every
 * later transition.
 */
package app.transfer;

import app.connection.ConnectionLambda;
import app.filesender.ExecutingState;
import app.filesender.FileSender;
import app.filesender.IdleState;
import app.filesender.SendFileTask;
import app.filesender.SendStepLambda;
import app.filesender.TransferManager;
import app.filesender.TransferState;
import app.filesender.SendTaskLambda;
import app.server.SocketServer;
import app.model.TransferFileItem;
import filemodel.TransferModel;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts a send session. It records the files in the sending dialog, replaces any earlier session,
 * wires listeners, and starts the new session only if it is idle.
 */
public final class SessionStartJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List files;
    public final InetAddress address;
    public final TransferSendingFragment fragment;

    public SessionStartJob(List files, InetAddress address, TransferSendingFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.files = files;
        this.address = address;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh job with the same files, address and sending dialog; the incoming
        // value is not kept.
        return new SessionStartJob(files, address, fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SessionStartJob) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // The sender is built before the old one is closed, so if the constructor throws, the
        // previous session is left running and stored.
        FileSender session = new FileSender(files, address);

        // Rows are appended to items in the order of files. Each element must be a
        // TransferFileItem, and its explore file supplies the path, size and modification time.
        for (TransferFileItem item : (List<TransferFileItem>) files) {
            fragment.items.add(new TransferModel(
                    item.getName(),
                    item.getExploreFile().getPath(),
                    item.getExploreFile().getSize(),
                    item.getExploreFile().getLastModify()
            ));
        }

        // History loading runs on the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadHistoryDispatchCoroutine(fragment, null)
        );

        // Swap previous transfer
        TransferSendingFragment fragment = this.fragment;
        int defaultCode = TransferSendingFragment.defaultCode;
        // Closing the earlier sender before storing the new one leaves only the newest session
        // reachable through transferRef. With no earlier session, the close is skipped.
        FileSender previous = (FileSender) ((AtomicReference) fragment.transferRef.getValue()).get();
        if (previous != null) {
            previous.close();
        }
        ((AtomicReference) this.fragment.transferRef.getValue()).set(session);

        TransferManager manager = new TransferManager();
        // Index 1 marks this listener as the sending side; the new manager replaces whatever
        // managerRef held.
        StateListener listener = new StateListener(fragment, 1);
        manager.listeners().add(listener);
        ((AtomicReference) fragment.managerRef.getValue()).set(manager);

        SendTransferListener stateListener = new SendTransferListener(manager, fragment);
        session.observers.add(stateListener);
        // The listener gets the session's current state right after registration, so it starts in
        // step with the session.
        stateListener.onStateChanged((TransferState) session.stateRef.get());


        // Starts an idle session only: the tasks, the send loop and the file server (FileSender.start).
        session.start();

        // No step suspends, so the job completes within this call.
        return kotlin.Unit.INSTANCE;
    }
}
