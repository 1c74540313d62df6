/*
 * Maps ScanDirReq to and from a one-key JSON object, {"requestPath": string}. Any other key is
 * consumed and dropped. A null requestPath raises an unexpected-null error as soon as it is read,
 * and an object without the key raises a missing-property error once the closing brace is
 * consumed.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScanDirReqJsonAdapter(moshi: Moshi) : JsonAdapter<ScanDirReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestPath")

  override fun fromJson(reader: JsonReader): ScanDirReq {
    var requestPath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestPath",
            "requestPath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScanDirReq(
        requestPath = requestPath ?: throw Util.missingProperty("requestPath", "requestPath",
            reader)
    )
  }

  /**
   * Throws instead of writing null, so callers that need nullable output must go through
   * nullSafe() on this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ScanDirReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestPath")
    stringAdapter.toJson(writer, value_.requestPath)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScanDirReq)"
}
