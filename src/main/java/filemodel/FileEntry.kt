package filemodel

import com.google.gson.annotations.SerializedName

/**
 * One file of a transfer as the history stores it: Gson JSON arrays in recent_table's sendModel and
 * receiveModel, under the keys the stored rows use. direction is "send" or "receive".
 */
data class FileEntry(
    @SerializedName("title") val name: String?,
    @SerializedName("fileSize") @JvmField val size: Long?,
    @SerializedName("filePath") var path: String,
    @SerializedName("type") val extension: String?,
    @SerializedName("transferType") var direction: String,
) {
    /** Two entries are the same file when their paths are. */
    val id: String
        get() = path
}
