package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

/**
 * Immutable snapshot of the transfer dialog: the file in flight, its progress, the speed text and
 * the files already done. Equality covers all four fields. The default snapshot has no file, zero
 * progress and empty speed text.
 */
data class FileTransferDialogState(
    val transferFile: Optional<FileExploreFile> = Optional.empty(),
    val process: Long = 0L,
    val speedString: String = "",
    val finishedFiles: List<FileExploreFile> = emptyList(),
)
