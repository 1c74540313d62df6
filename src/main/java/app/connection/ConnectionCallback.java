/*
 * Callback pair through which connection state changes and incoming SendMsgReq messages reach
 * observers.
 */
package app.connection;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendMsgReq;

public interface ConnectionCallback {
    void onStateChanged(ConnectionState state);
    void onMessage(SendMsgReq message);
}
