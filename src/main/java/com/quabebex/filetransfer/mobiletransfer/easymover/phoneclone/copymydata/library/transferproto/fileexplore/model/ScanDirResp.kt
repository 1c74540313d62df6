/*
 * Holds a directory path together with its child directories and child files, kept as two separate
 * lists.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ScanDirResp(
    val path: String,
    val childrenDirs: List<FileExploreDir>,
    val childrenFiles: List<FileExploreFile>,
)
