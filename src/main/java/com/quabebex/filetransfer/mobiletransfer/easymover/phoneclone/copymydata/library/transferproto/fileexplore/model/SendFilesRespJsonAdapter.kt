/*
 * Reads and writes SendFilesResp as {"bufferSize": int}. fromJson skips keys other than bufferSize
 * and throws on a null bufferSize while reading. It also throws after the closing brace if the key
 * never appeared. toJson throws on a null value instead of writing JSON null.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendFilesRespJsonAdapter(moshi: Moshi) : JsonAdapter<SendFilesResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bufferSize")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "bufferSize")

  override fun fromJson(reader: JsonReader): SendFilesResp {
    var bufferSize: Int? = null
    // beginObject throws if the input is not a JSON object, such as an array or a bare number.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With {"bufferSize":8192,"bufferSize":4096} the second read overwrites the first, so the
        // result holds 4096.
        0 -> bufferSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize",
            "bufferSize", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendFilesResp(
        bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendFilesResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bufferSize")
    intAdapter.toJson(writer, value_.bufferSize)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SendFilesResp)"
}
