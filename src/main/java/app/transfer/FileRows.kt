/*
 * Called from Java through @JvmStatic; only paths are compared, so the first matching row wins
 * when two rows share a path.
 */
package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import filemodel.TransferModel

object FileRows {
    /** The index of [file]'s row (the TransferModel with its path) in a dialog's list, or -1. */
    @JvmStatic
    fun rowOf(rows: List<*>, file: FileExploreFile?): Int =
        if (file == null) -1 else rows.indexOfFirst { (it as TransferModel).path == file.path }
}
