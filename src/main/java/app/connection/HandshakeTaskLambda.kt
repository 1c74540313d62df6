package app.connection

import app.payload.TransferTask
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeResp
import java.io.File

class HandshakeTaskLambda(
    private val first: Any,
    private val second: Any
) : (Any, Any?) -> Any? {

    /**
     * Sends a handshake request through target. Wrong argument types throw ClassCastException.
     */
    override fun invoke(target: Any, task: Any?): Any? {
        val builder = target as TransferTask

        // Request code 0 carries the platform file separator, before any handshake exists. The
        // HandshakeResp reply goes to an AdNavigationListener built from first and second.
        builder.request(
            0,
            HandshakeReq(20230523, File.separator),
            HandshakeReq::class.java,
            HandshakeResp::class.java,
            2,
            1000L,
            AdNavigationListener(
                first as ConnectionManager,
                @Suppress("UNCHECKED_CAST") (second as FileTransferCallback<Handshake>)
            )
        )
        // Returns Unit so the result fits Any?.
        return Unit
    }
}
