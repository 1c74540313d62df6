package app.transfer;

import app.connection.ConnectionLambda;
import app.filesender.ExecutingState;
import app.filesender.FileSender;
import app.filesender.IdleState;
import app.filesender.SendFileTask;
import app.filesender.SendStepLambda;
import app.filesender.TransferManager;
import app.filesender.TransferState;
import app.lambdas.SwitchLambda;
import app.net.ClientTask;
import app.sendfiles.TransferFileItem;
import filemodel.TransferModel;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts a send session. It records the files in the view model, replaces any earlier session,
 * wires listeners, and starts the new session only if it is idle.
 */
public final class SessionStartJob extends ea.f_2 implements ka.c_2 {
    public final List files;
    public final InetAddress address;
    public final TransferSendingFragment viewModel;

    public SessionStartJob(List files, InetAddress address, TransferSendingFragment viewModel, ca.d_2 continuation) {
        super(2, continuation);
        this.files = files;
        this.address = address;
        this.viewModel = viewModel;
    }

    @Override
    public final ca.d_2 create(Object value, ca.d_2 continuation) {
        // Each run gets a fresh job with the same files, address and view model; the incoming
        // value is not kept.
        return new SessionStartJob(files, address, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SessionStartJob) create((zc.v_2) value, (ca.d_2) completion)).invokeSuspend(z9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        da.a_2 suspended = da.a_2.COROUTINE_SUSPENDED;
        o4.a_2.a0(value);
        FileSender session = new FileSender(files, address);

        // Appends one TransferModel per item in list order; earlier entries in items are not
        // cleared here.
        for (TransferFileItem item : (List<TransferFileItem>) files) {
            viewModel.items.add(new TransferModel(
                    item.name,
                    item.file.getPath(),
                    item.file.getSize(),
                    item.file.getLastModify()
            ));
        }

        nd.b_2.e0(
                a0.q_2.l(viewModel),
                null,
                new LoadHistoryDispatchCoroutine(viewModel, null),
                3
        );

        // Swap previous transfer
        TransferSendingFragment viewModel = this.viewModel;
        int defaultCode = TransferSendingFragment.defaultCode;
        // The old session is closed before the new one is stored, so transferRef never hands out a
        // session that replaced a still-open one.
        FileSender previous = (FileSender) ((AtomicReference) viewModel.transferRef.getValue()).get();
        if (previous != null) {
            previous.close();
        }
        ((AtomicReference) this.viewModel.transferRef.getValue()).set(session);

        TransferManager manager = new TransferManager();
        StateListener listener = new StateListener(viewModel, 1);
        manager.listeners().add(listener);
        ((AtomicReference) viewModel.discoveryRef.getValue()).set(manager);

        SendStateListener stateListener = new SendStateListener(manager, viewModel);
        session.stateObservers.add(stateListener);
        // Pushes the current state at once, so the listener does not wait for the first change.
        stateListener.onStateChanged((TransferState) session.stateRef.get());


        synchronized (session) {
            // Only an idle session is started; any other state makes this block a no-op. The check
            // and the switch to ExecutingState share the session lock, so two starts cannot both
            // pass.
            if (session.currentState() instanceof IdleState) {
                qa.g0_2.G(
                        session,
                        ExecutingState.INSTANCE
                );
                // Tasks are rebuilt from scratch, one per file in session.files.
                session.tasks.clear();
                List<TransferFileItem> list = session.files;

                for (TransferFileItem item : list) {
                    session.tasks.add(new SendFileTask(session, item));
                }
                synchronized (session) {
                    session.execute(null, new SendStepLambda(null, session, 1));
                }
                ClientTask pipeline = new ClientTask(session.address, 2001, Long.MAX_VALUE, new SwitchLambda(session, 5));

                ((AtomicReference) session.clientTaskRef.getValue()).set(pipeline);

                com.bumptech.glide.c_2.f(
                        pipeline,
                        new ConnectionLambda(session, 1)
                );
                // Started last, after it is registered and given its connection callback.
                pipeline.start();
            }
        }

        return z9.m_2.a;
    }
}
