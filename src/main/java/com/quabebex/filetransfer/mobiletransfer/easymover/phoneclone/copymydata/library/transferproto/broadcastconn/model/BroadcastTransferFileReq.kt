/*
 * Request holding a version number and device name, read and written by its Moshi adapter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.broadcastconn.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BroadcastTransferFileReq(
    val version: Int,
    val deviceName: String
)
