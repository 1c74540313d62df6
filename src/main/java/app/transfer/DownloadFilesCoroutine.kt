/*
 * Asks the transporter's pending connection to prepare the files named in a download request. If
 * there is no pending connection, or its inner reference is empty, nothing happens.
 */
package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.DownloadFilesReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter

class DownloadFilesCoroutine(
    private val transporter: FragmentTransporter,
    private val req: DownloadFilesReq,
) {
    suspend fun run() {
        val target = transporter.pendingConnection.get()?.get()
        if (target != null) {
            val downloadFiles = req.downloadFiles
            target.prepareFiles(downloadFiles)
        }
    }
}
