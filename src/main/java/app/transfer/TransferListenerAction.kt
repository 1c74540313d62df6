package app.transfer

import kotlin.coroutines.Continuation

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

/**
 * Send-side counterpart of IncrementReceiveCounterSuspend: for each file that starts, moves
 * currentIndex forward and redraws the row just finished and the new current row.
 */
class TransferListenerAction(private val viewModel: TransferSendingFragment) : (Optional<FileExploreFile>, Continuation<*>) -> Any? {
    override fun invoke(fileState: Optional<FileExploreFile>, completion: Continuation<*>): Any? {
        if (fileState.isPresent) {
            val i = viewModel.currentIndex
            if (i == -1) {
                viewModel.currentIndex = 0
            } else {
                viewModel.adapter.notifyItemChanged(i)
                viewModel.currentIndex++
            }
            viewModel.adapter.notifyItemChanged(viewModel.currentIndex)
        }
        return Unit
    }
}
