/*
 * Handshake message carrying a version and a file separator; Moshi generates its JSON adapter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HandshakeReq(
    val version: Int,
    val fileSeparator: String,
)
