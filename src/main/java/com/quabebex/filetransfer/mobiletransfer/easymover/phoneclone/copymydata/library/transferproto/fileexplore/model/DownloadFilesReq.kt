/*
 * Carries the list of files that a download request names.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep

@Keep
data class DownloadFilesReq(
    val downloadFiles: List<FileExploreFile>,
)
