/*
 * Reads and writes BroadcastTransferFileReq as a JSON object with the keys "version" and
 * "deviceName". It has the same shape as the BroadcastMsg adapter, but it is a separate type, so
 * either class can change without affecting the other. Unknown keys are skipped, so
 * {"version":1,"deviceName":"B","extra":true} gives (1, "B").
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.broadcastconn.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BroadcastTransferFileReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BroadcastTransferFileReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version", "deviceName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceName")

    /**
     * 46 is the exact length of the text built here, 22 fixed characters plus 24 for the class
     * name.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BroadcastTransferFileReq").append(')')
    }

    override fun fromJson(reader: JsonReader): BroadcastTransferFileReq {
        var version: Int? = null
        var deviceName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once with the path, not later as a missing
                // property.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                1 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName"
                    , "deviceName", reader)
            }
        }
        reader.endObject()
        // Each absent required key throws after endObject. version has no default value, so 0 is
        // never assumed.
        return BroadcastTransferFileReq(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader)
        )
    }

    /**
     * The writer gets both fields in declared order; nullable values need the adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BroadcastTransferFileReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.endObject()
    }
}
