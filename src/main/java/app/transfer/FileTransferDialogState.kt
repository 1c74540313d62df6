package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

/**
 * Immutable snapshot of the transfer dialog: the file in flight, its progress, the speed text and
 * the files already done. Equality covers all four fields. The default snapshot has no file, zero
 * progress and empty speed text.
 */
data class FileTransferDialogState(
    @JvmField val transferFile: Optional<FileExploreFile> = Optional.empty(),
    @JvmField val process: Long = 0L,
    @JvmField val speedString: String = "",
    @JvmField val finishedFiles: List<FileExploreFile> = emptyList(),
)
