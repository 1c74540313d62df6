/*
 * Describes one directory in a listing: its name, path, child count and modification time.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep

@Keep
data class FileExploreDir(
    val name: String,
    val path: String,
    val childrenCount: Int,
    val lastModify: Long,
)
