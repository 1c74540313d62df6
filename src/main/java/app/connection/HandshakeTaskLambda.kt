package app.connection

import app.payload.TransferTask
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeResp
import java.io.File

class HandshakeTaskLambda(
    private val connection: Any,
    private val callback: Any
) : (Any, Any?) -> Any? {

    /**
     * Sends a handshake request through target. Wrong argument types throw ClassCastException.
     */
    override fun invoke(target: Any, task: Any?): Any? {
        val builder = target as TransferTask

        // Request code 0 carries the platform file separator, before any handshake exists. The
        // HandshakeResp reply goes to a HandshakeRespCallback built from connection and callback.
        builder.request(
            0,
            HandshakeReq(20230523, File.separator),
            HandshakeReq::class.java,
            HandshakeResp::class.java,
            2,
            1000L,
            HandshakeRespCallback(
                connection as ConnectionManager,
                @Suppress("UNCHECKED_CAST") (callback as FileTransferCallback<Handshake>)
            )
        )
        // Returns Unit so the result fits Any?.
        return Unit
    }
}
