/*
 * Pairs the files to send with an integer maxConnection, converted to JSON through Moshi's
 * @JsonClass adapter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SendFilesReq(
    val sendFiles: List<FileExploreFile>,
    val maxConnection: Int,
)
