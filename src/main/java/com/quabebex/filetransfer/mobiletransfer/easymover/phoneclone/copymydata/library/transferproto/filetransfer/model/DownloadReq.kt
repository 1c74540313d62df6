package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.filetransfer.model

import androidx.annotation.Keep
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile

/** Asks the sending phone for bytes [start, end) of file. */
@Keep
data class DownloadReq(
    val file: FileExploreFile,
    val start: Long,
    val end: Long,
)
