/*
 * Reduces the dialog state for one file. Kinds 0 and 2 append the file to a fresh copy of
 * `finishedFiles`.
 */
package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

class FileSelectionReducer(
    private val file: FileExploreFile,
    private val kind: Int
) : (FileTransferDialogState) -> FileTransferDialogState {

    override fun invoke(oldState: FileTransferDialogState): FileTransferDialogState =
        when (kind) {
            0,
            2 -> FileTransferDialogState.`copy$default`(
                oldState, null, 0L, null, ArrayList(oldState.finishedFiles + file), 7
            )

            else -> FileTransferDialogState.`copy$default`(
                oldState, Optional.of(file), 0L, "", null, 8
            )
        }
}
