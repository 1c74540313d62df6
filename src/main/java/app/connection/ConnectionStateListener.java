package app.connection;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendMsgReq;

import app.tasks.DispatchTask;

public final class ConnectionStateListener implements ConnectionCallback {
    public final int mode;
    public final zc.g_2 continuation;
    public final ConnectionManager owner;

    // mode 0 = NoConnectionState branch, mode 1 = ActiveState/NoConnectionState branch.
    public ConnectionStateListener(zc.h_2 registry, ConnectionManager owner, int mode) {
        this.mode = mode;
        // Only mode 1 registers DispatchTask 5; every other mode value registers DispatchTask 4.
        if (mode != 1) {
            this.continuation = registry;
            this.owner = owner;
            registry.y(new DispatchTask(4, owner, this));
        } else {
            this.continuation = registry;
            this.owner = owner;
            registry.y(new DispatchTask(5, owner, this));
        }
    }

    @Override
    public final void onMessage(SendMsgReq req) {
    }

    @Override
    public final void onStateChanged(ConnectionState state) {
        // Only mode 0 takes the first branch; every other value, not just 1, goes to the default
        // branch.
        switch (this.mode) {
            case 0: {
                if (state instanceof NoConnectionState) {
                    o4.a_2.U(z9.Unit.INSTANCE, this.continuation);
                    // Once it has handed over its result, the listener removes itself, so later
                    // state changes no longer reach it.
                    this.owner.listeners.remove(this);
                }
                return;
            }
            default: {
                if (state instanceof ActiveState) {
                    o4.a_2.U(((ActiveState) state).handshake, this.continuation);
                    this.owner.listeners.remove(this);
                }
                // ActiveState and NoConnectionState are distinct classes, so at most one of these
                // two checks matches per call.
                if (state instanceof NoConnectionState) {
                    o4.a_2.T(this.continuation, new Throwable("Connection closed"));
                    this.owner.listeners.remove(this);
                }
                return;
            }
        }
    }
}
