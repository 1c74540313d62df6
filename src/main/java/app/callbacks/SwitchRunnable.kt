/*
 * Runnable that asks the media scanner to index received files, building each path from dir and
 * the file's name.
 */
package app.callbacks

import android.media.MediaScannerConnection
import app.transfer.DownloadingFilesFragment
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.io.File

/** Work for an executor. Kind 20: the files just received into [dir] are handed to the media scanner. */
class SwitchRunnable(
    private val files: List<FileExploreFile>,
    private val dialog: DownloadingFilesFragment,
    private val dir: File,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Scans nothing if the dialog is no longer attached to a context.
        val context = dialog.context?.applicationContext ?: return
        // Example: dir /x with names a.jpg and b.mp4 gives /x/a.jpg and /x/b.mp4. No MIME types
        // and no completion callback are passed.
        MediaScannerConnection.scanFile(context, files.map { File(dir, it.name).path }.toTypedArray(), null, null)
    }
}
