package app.filesender

import app.model.TransferFileItem
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile

/**
 * Kind 0: passes a FileExploreFile to every listener of a FileDownloader.
 * Kind 1: passes a TransferFileItem's file to every listener of a FileSender.
 */
class NotifyListenersAction(
    val obj1: Any,
    val obj2: Any,
    val timestamp: Long,
    val kind: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            // Any kind other than 0 takes the FileSender path; obj1 and obj2 must match the
            // kind's types or the casts throw ClassCastException.
            0 -> for (listener in (obj1 as FileDownloader).observers) {
                listener.onProgress(timestamp, obj2 as FileExploreFile)
            }
            else -> for (listener in (obj1 as FileSender).observers) {
                listener.onProgress(timestamp, (obj2 as TransferFileItem).exploreFile)
            }
        }
        return
    }
}
