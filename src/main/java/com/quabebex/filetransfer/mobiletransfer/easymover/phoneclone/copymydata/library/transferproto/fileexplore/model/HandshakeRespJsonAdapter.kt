/*
 * Reads and writes HandshakeResp as a JSON object holding only fileSeparator, using a String
 * adapter taken from the Moshi instance at construction. fromJson ignores unknown keys and throws
 * when fileSeparator is null or absent. toJson rejects a null HandshakeResp rather than writing
 * JSON null.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandshakeRespJsonAdapter(moshi: Moshi) : JsonAdapter<HandshakeResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileSeparator")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileSeparator")

  override fun fromJson(reader: JsonReader): HandshakeResp {
    var fileSeparator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fileSeparator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSeparator",
            "fileSeparator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key check waits until the object is closed, so {} fails here with a
    // missing-property error, while {"fileSeparator":null} has already failed inside the loop.
    reader.endObject()
    return HandshakeResp(
        fileSeparator = fileSeparator ?: throw Util.missingProperty("fileSeparator",
            "fileSeparator", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandshakeResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileSeparator")
    stringAdapter.toJson(writer, value_.fileSeparator)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HandshakeResp)"
}
