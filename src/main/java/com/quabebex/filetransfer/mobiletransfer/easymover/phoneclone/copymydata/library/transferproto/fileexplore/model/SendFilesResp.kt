/*
 * Carries one integer, bufferSize, converted to and from JSON through Moshi's @JsonClass adapter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SendFilesResp(
    val bufferSize: Int,
)
