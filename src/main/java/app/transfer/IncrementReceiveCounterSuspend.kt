package app.transfer

import kotlin.coroutines.Continuation

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

/**
 * For each new received file, moves currentIndex forward and redraws both the row just finished
 * and the new current row.
 */
class IncrementReceiveCounterSuspend(private val viewModel: DownloadingFilesFragment) : (Optional<FileExploreFile>, Continuation<*>) -> Any? {
    override fun invoke(fileState: Optional<FileExploreFile>, completion: Continuation<*>): Any? {
        // An empty Optional means no file, so the index and the rows stay as they are.
        if (fileState.isPresent) {
            val i = viewModel.currentIndex
            // -1 means nothing has been received yet: the first file takes row 0, and there is no
            // earlier row to refresh.
            if (i == -1) {
                viewModel.currentIndex = 0
            } else {
                // The old row is refreshed before the index moves on, so its final state is drawn.
                viewModel.adapterReceiver.notifyItemChanged(i)
                viewModel.currentIndex++
            }
            viewModel.adapterReceiver.notifyItemChanged(viewModel.currentIndex)
        }
        return Unit
    }
}
