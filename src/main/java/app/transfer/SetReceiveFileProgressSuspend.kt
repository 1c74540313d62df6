package app.transfer

import kotlin.coroutines.Continuation

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import filemodel.TransferModel
import java.util.Optional

/**
 * Receive-side counterpart of SetFileProgressSuspend: writes the current file's progress into its
 * row of fileList and redraws that row.
 */
class SetReceiveFileProgressSuspend(private val viewModel: DownloadingFilesFragment) : (Pair<Optional<FileExploreFile>, Long>, Continuation<*>) -> Any? {
    override fun invoke(fileProgress: Pair<Optional<FileExploreFile>, Long>, completion: Continuation<*>): Any? {
        val file = fileProgress.first.orElse(null) ?: return Unit
        // The row is the file's own: this collector and IncrementReceiveCounterSuspend see the
        // same change in either order, so currentIndex may still point at the previous row (or
        // be -1 before the first one).
        val row = viewModel.fileList.indexOfFirst { (it as TransferModel).path == file.path }
        if (row < 0) return Unit
        (viewModel.fileList[row] as TransferModel).process = fileProgress.second
        viewModel.adapterReceiver.notifyItemChanged(row)
        return Unit
    }
}
