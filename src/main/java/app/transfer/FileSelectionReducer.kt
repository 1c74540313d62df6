package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

class FileSelectionReducer(
    private val file: FileExploreFile,
    private val kind: Int
) : (FileTransferDialogState) -> FileTransferDialogState {

    override fun invoke(oldState: FileTransferDialogState): FileTransferDialogState =
        when (kind) {
            // Kinds 0 and 2 add the file to finishedFiles; any other kind makes it the current
            // file with progress and speed reset.
            0,
            2 -> oldState.copy(
                finishedFiles = oldState.finishedFiles + file
            )

            else -> oldState.copy(
                transferFile = Optional.of(file),
                process = 0L,
                speedString = ""
            )
        }
}
