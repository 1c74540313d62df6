/*
 * Client side of the handshake: the reply's separator becomes the ActiveState handshake, which
 * starts the heartbeat. Errors pass through unchanged.
 */
package app.connection

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeResp

/** Handshake answer on the client side: the link becomes active with the peer's file separator. */
class HandshakeRespCallback(
    private val connection: ConnectionManager,
    private val callback: FileTransferCallback<Handshake>,
) : FileTransferCallback<HandshakeResp> {
    override fun onSuccess(data: HandshakeResp) {
        val handshake = Handshake(data.fileSeparator)
        // The state is set before the callback runs, so requests the callback sends at once are
        // accepted as active.
        connection.setState(ActiveState(handshake))
        callback.onSuccess(handshake)
    }

    override fun onError(errorMsg: String) {
        callback.onError(errorMsg)
    }
}
