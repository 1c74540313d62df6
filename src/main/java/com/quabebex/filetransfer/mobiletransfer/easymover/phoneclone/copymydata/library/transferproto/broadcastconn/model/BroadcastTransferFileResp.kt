/*
 * Reply carrying only the responding device's name, read and written by its Moshi adapter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.broadcastconn.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BroadcastTransferFileResp(
    val deviceName: String
)
