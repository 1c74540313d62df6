/*
 * One-shot ConnectionCallback that turns connection state changes into the result of a suspended
 * wait. In mode 0 it completes the continuation with Unit on NoConnectionState. In any other mode
 * it completes with the Handshake on ActiveState, or fails on NoConnectionState. After completing,
 * or when the wait is cancelled, it removes itself from the owner's listeners.
 */
package app.connection;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendMsgReq;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ConnectionStateListener implements ConnectionCallback {
    public final int mode;
    public final CancellableContinuation continuation;
    public final ConnectionManager owner;

    // mode 0 = NoConnectionState branch, mode 1 = ActiveState/NoConnectionState branch.
    public ConnectionStateListener(CancellableContinuation registry, ConnectionManager owner, int mode) {
        this.mode = mode;
        this.continuation = registry;
        this.owner = owner;
        // A cancelled wait stops listening.
        registry.invokeOnCancellation(cause -> {
            owner.listeners.remove(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onMessage(SendMsgReq req) {
    }

    @Override
    public final void onStateChanged(ConnectionState state) {
        switch (this.mode) {
            case 0: {
                if (state instanceof NoConnectionState) {
                    this.continuation.resumeWith(Unit.INSTANCE);
                    this.owner.listeners.remove(this);
                }
                return;
            }
            // Every mode other than 0 ends up here. Any other state, such as RequestingState or
            // ConnectedState, leaves the wait pending.
            default: {
                if (state instanceof ActiveState) {
                    this.continuation.resumeWith(((ActiveState) state).handshake);
                    this.owner.listeners.remove(this);
                }
                if (state instanceof NoConnectionState) {
                    // The waiter resumes with a failure whose Throwable carries "Connection
                    // closed", so the awaiting code sees that exception thrown.
                    this.continuation.resumeWith(ResultKt.createFailure(new Throwable("Connection closed")));
                    this.owner.listeners.remove(this);
                }
                return;
            }
        }
    }
}
