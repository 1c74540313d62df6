/*
 * Sends a file list and a mode as one request through a TransferTask, and the SendFilesResp reply
 * goes to the callback given at construction.
 */
package app.connection

import app.payload.TransferTask
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesResp

class SendFilesTaskLambda(
    private val files: List<FileExploreFile>,
    private val mode: Int,
    private val callback: FileTransferCallback<SendFilesResp>
) : (Any, Any?) -> Unit {

    /**
     * Throws ClassCastException when target is not a TransferTask or task is not a Handshake.
     */
    override fun invoke(target: Any, task: Any?) {
        target as TransferTask
        // The task is cast only to check its type; its value is not used.
        task as Handshake

        val req = SendFilesReq(files, mode)
        // Request code 4 sends the file list. The SendFilesResp reply goes to callback.
        target.request(4, req, SendFilesReq::class.java, SendFilesResp::class.java, 2, 1000L, callback)
    }
}
