/*
 * Describes one file in a listing: its name, path, size and modification time.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep

@Keep
data class FileExploreFile(
    val name: String,
    val path: String,
    val size: Long,
    val lastModify: Long,
)
