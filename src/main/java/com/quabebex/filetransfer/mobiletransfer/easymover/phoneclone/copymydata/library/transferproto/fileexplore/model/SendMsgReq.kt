/*
 * A text message together with the time it was sent.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep

@Keep
data class SendMsgReq(
    val sendTime: Long,
    val msg: String,
)
