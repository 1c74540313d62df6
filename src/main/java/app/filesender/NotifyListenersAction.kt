package app.filesender

import app.model.TransferFileItem
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile

/**
 * Kind 0: passes a FileExploreFile to every listener of a FileDownloader.
 * Kind 1: passes a TransferFileItem's file to every listener of a FileSender.
 */
class NotifyListenersAction(
    val source: Any,
    val file: Any,
    val progress: Long,
    val kind: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            // Any kind other than 0 takes the FileSender path; source and file must match the
            // kind's types or the casts throw ClassCastException.
            0 -> for (listener in (source as FileDownloader).observers) {
                listener.onProgress(progress, file as FileExploreFile)
            }
            else -> for (listener in (source as FileSender).observers) {
                listener.onProgress(progress, (file as TransferFileItem).exploreFile)
            }
        }
        return
    }
}
