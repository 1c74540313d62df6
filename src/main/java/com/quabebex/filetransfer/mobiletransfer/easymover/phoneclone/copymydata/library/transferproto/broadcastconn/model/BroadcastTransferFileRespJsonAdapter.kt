/*
 * Reads and writes BroadcastTransferFileResp as a JSON object with one key, "deviceName". fromJson
 * skips any other key, so a request-shaped object such as {"version":1,"deviceName":"C"} still
 * parses to ("C"). An empty object or a null name throws.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.broadcastconn.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BroadcastTransferFileRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BroadcastTransferFileResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceName")

    /**
     * Capacity 47 matches the built text exactly: 22 fixed characters plus the 25-character class
     * name.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BroadcastTransferFileResp").append(')')
    }

    override fun fromJson(reader: JsonReader): BroadcastTransferFileResp {
        var deviceName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName"
                    , "deviceName", reader)
            }
        }
        reader.endObject()
        // deviceName stays null only if the key never appeared, since an explicit null has already
        // thrown.
        return BroadcastTransferFileResp(
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BroadcastTransferFileResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.endObject()
    }
}
