package app.transfer

import kotlin.coroutines.Continuation

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

/**
 * Writes the latest progress of the file being sent into its row of the sending list, then
 * redraws only that row.
 */
class SetFileProgressSuspend(private val viewModel: TransferSendingFragment) : (Pair<Optional<FileExploreFile>, Long>, Continuation<*>) -> Any? {
    override fun invoke(fileProgress: Pair<Optional<FileExploreFile>, Long>, completion: Continuation<*>): Any? {
        val file = fileProgress.first.orElse(null) ?: return Unit
        // The row is the file's own: the row-index collector sees the same change in either order.
        val row = viewModel.items.indexOfFirst { it.path == file.path }
        if (row < 0) return Unit
        viewModel.items[row].process = fileProgress.second
        viewModel.adapter.notifyItemChanged(row)
        return Unit
    }
}
