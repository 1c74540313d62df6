package app.transfer

import kotlin.coroutines.Continuation

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

/**
 * Maps each dialog state to its Optional file alone, so downstream code sees which file is in
 * flight without the progress, speed text or finished list.
 */
class TransferFileMapper : (FileTransferDialogState, Continuation<*>) -> Any? {
    override fun invoke(state: FileTransferDialogState, completion: Continuation<*>): Any? = state.transferFile
}
