/*
 * Turns incoming protocol messages into Message values and hands them to the transporter's state
 * holder; connection state changes are ignored.
 */
package app.transfer;

import androidx.annotation.NonNull;

import app.connection.ConnectionCallback;
import app.connection.ConnectionState;
import app.lambdas.SwitchLambda;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendMsgReq;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter;

public final class TransporterMessageListener implements ConnectionCallback {
    public final FragmentTransporter transporter;

    public TransporterMessageListener(FragmentTransporter transporter) {
        this.transporter = transporter;
    }

    /**
     * Left empty, so connection state changes do not reach the screen through this listener.
     */
    @Override
    public void onStateChanged(@NonNull ConnectionState state) {
    }

    @Override
    public void onMessage(@NonNull SendMsgReq message) {
        // Every Message built here has fromRemote true, and its time is the sender's send time,
        // not the time it arrived.
        Message received = new Message(message.getSendTime(), message.getMsg());
        SwitchLambda runnable = new SwitchLambda(received, 22);

        // The message reaches the UI only through stateHolder.updateState.
        this.transporter.getStateHolder().updateState((kotlin.jvm.functions.Function1) runnable);
    }
}
