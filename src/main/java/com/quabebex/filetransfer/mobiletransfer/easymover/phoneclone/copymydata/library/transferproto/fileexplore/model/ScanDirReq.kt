/*
 * Carries one requestPath string, and @Keep stops code shrinking from removing the class or its
 * members.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ScanDirReq(
    val requestPath: String,
)
