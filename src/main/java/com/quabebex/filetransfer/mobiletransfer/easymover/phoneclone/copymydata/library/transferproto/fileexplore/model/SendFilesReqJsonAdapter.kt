/*
 * Converts SendFilesReq to and from a JSON object holding sendFiles, a list of FileExploreFile,
 * and maxConnection, an integer. The list adapter is resolved from the Moshi instance with a
 * parameterized List type, so element conversion depends on the adapter it has for
 * FileExploreFile. fromJson accepts keys in any order and skips unknown ones. A null value fails
 * at once, and an absent key fails after the object ends.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendFilesReqJsonAdapter(moshi: Moshi) : JsonAdapter<SendFilesReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sendFiles", "maxConnection")

  private val fileExploreFileListAdapter: JsonAdapter<List<FileExploreFile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileExploreFile::class.java),
      emptySet(), "sendFiles")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "maxConnection")

  override fun fromJson(reader: JsonReader): SendFilesReq {
    var sendFiles: List<FileExploreFile>? = null
    var maxConnection: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sendFiles = fileExploreFileListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sendFiles", "sendFiles", reader)
        // maxConnection is taken as given, so a value such as 0 or -1 passes unchanged, while a
        // number with a fraction such as 2.5 is rejected by the Int adapter.
        1 -> maxConnection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxConnection",
            "maxConnection", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendFilesReq(
        sendFiles = sendFiles ?: throw Util.missingProperty("sendFiles", "sendFiles", reader),
        maxConnection = maxConnection ?: throw Util.missingProperty("maxConnection",
            "maxConnection", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendFilesReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sendFiles")
    fileExploreFileListAdapter.toJson(writer, value_.sendFiles)
    writer.name("maxConnection")
    intAdapter.toJson(writer, value_.maxConnection)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SendFilesReq)"
}
