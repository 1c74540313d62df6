/*
 * One class answers all five kinds of incoming request. kind picks the request and response
 * classes from the tables below, and it also picks the branch in onRequest. Kinds 0, 1 and 3
 * answer null when the link is in the wrong state, while heartbeats and messages always answer
 * Unit.
 */
package app.connection

import app.payload.TransferPipeline
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.DownloadFilesReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.DownloadFilesResp
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeResp
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesResp
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendMsgReq
import java.io.File

/**
 * The control link's answers to the peer. Kind 0 download-files requests, 1 handshake, 2 heartbeat,
 * 3 send-files requests, 4 messages. File requests are answered only after the handshake.
 */
class Transmitter(
    responseType: Int,
    requestType: Int,
    private val owner: ConnectionManager,
    private val kind: Int,
) : TransferPipeline(responseType, requestType, REQUEST_CLASSES[kind], RESPONSE_CLASSES[kind]) {

    /**
     * isNew false marks a repeated request. The file handlers receive it as it is, and only the
     * message branch checks it here.
     */
    override fun onRequest(isNew: Boolean, request: Any): Any? = when (kind) {
        0 -> if (owner.currentState() is ActiveState) owner.downloadFilesRequest.handle(request, isNew) else null
        1 -> {
            val state = owner.currentState()
            // The handshake is accepted when the link is connected or already active. The peer's
            // separator is stored, and this side replies with its own File.separator, which is "/"
            // on Android.
            if (state is ConnectedState || state is ActiveState) {
                owner.setState(ActiveState(Handshake((request as HandshakeReq).fileSeparator)))
                HandshakeResp(File.separator)
            } else {
                null
            }
        }
        // Heartbeats get an answer in any state, even before the handshake.
        2 -> Unit
        3 -> if (owner.currentState() is ActiveState) owner.sendFilesRequest.handle(request, isNew) else null
        else -> {
            // A repeated message is acknowledged again but is not delivered to the listeners a
            // second time.
            if (isNew) {
                for (listener in owner.listeners) listener.onMessage(request as SendMsgReq)
            }
            Unit
        }
    }

    private companion object {
        /**
         * Both tables are indexed by kind, so kind must be 0..4, and their order must match the
         * branches of onRequest.
         */
        val REQUEST_CLASSES = arrayOf(DownloadFilesReq::class.java, HandshakeReq::class.java, Unit::class.java, SendFilesReq::class.java, SendMsgReq::class.java)
        val RESPONSE_CLASSES = arrayOf(DownloadFilesResp::class.java, HandshakeResp::class.java, Unit::class.java, SendFilesResp::class.java, Unit::class.java)
    }
}
