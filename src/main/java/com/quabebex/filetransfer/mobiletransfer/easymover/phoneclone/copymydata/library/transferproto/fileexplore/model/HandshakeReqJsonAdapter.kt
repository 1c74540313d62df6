/*
 * Converts HandshakeReq to and from a JSON object with the keys version and fileSeparator, using
 * Moshi's Int and String adapters for the values. fromJson reads keys in any order and skips
 * unknown ones. It builds the object only after the closing brace, so a null value fails while
 * reading and an absent key fails at the end. toJson always writes both keys in a fixed order.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandshakeReqJsonAdapter(moshi: Moshi) : JsonAdapter<HandshakeReq>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "fileSeparator")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileSeparator")

  override fun fromJson(reader: JsonReader): HandshakeReq {
    var version: Int? = null
    var fileSeparator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"version":2,"x":0,"fileSeparator":"a"} the indices come back 0, -1, 1, and a repeated
      // key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> fileSeparator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSeparator",
            "fileSeparator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HandshakeReq(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        fileSeparator = fileSeparator ?: throw Util.missingProperty("fileSeparator",
            "fileSeparator", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandshakeReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("fileSeparator")
    stringAdapter.toJson(writer, value_.fileSeparator)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HandshakeReq)"
}
