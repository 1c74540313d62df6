/*
 * Carries one fileSeparator string, converted to JSON through Moshi's @JsonClass adapter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HandshakeResp(
    val fileSeparator: String,
)
