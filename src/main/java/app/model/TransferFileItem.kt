package app.model

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.io.File

/** One file to send: the local file, its description for the peer, and the name shown. */
data class TransferFileItem(
    val file: File,
    val exploreFile: FileExploreFile,
    val name: String,
)
