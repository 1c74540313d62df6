package app.transfer

import kotlin.coroutines.Continuation

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

/**
 * Reduces a dialog state to a pair of the Optional file and its progress, dropping the speed text
 * and the finished list.
 */
class ToFilePairMapper : (FileTransferDialogState, Continuation<*>) -> Any? {
    override fun invoke(state: FileTransferDialogState, completion: Continuation<*>): Any? =
        Pair(state.transferFile, state.process)
}
