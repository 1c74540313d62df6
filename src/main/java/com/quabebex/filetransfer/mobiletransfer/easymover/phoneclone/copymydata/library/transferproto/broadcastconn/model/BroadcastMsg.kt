/*
 * Holds a version number and a device name, sent as JSON through a matching Moshi adapter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.broadcastconn.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BroadcastMsg(
    val version: Int,
    val deviceName: String
)
