/*
 * Wraps an outgoing command's content in a PackageData with its command code and session id. The
 * encoding is set by the wireFormat fixed at construction: 0 is raw bytes, 1 is JSON via Moshi, 2
 * is an existing PackageData, 3 is a UTF-8 string, and any other value gives an empty body.
 * Formats 0 and 3 throw on content of the wrong type, while 1 and 2 return null instead.
 */
package app.payload

import app.net.session.PackageData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okio.Buffer
import java.io.IOException

internal class PayloadConverter(private val wireFormat: Int) : PayloadEncoder {

    override fun toPayload(
        commandCode: Int,
        sessionId: Long,
        content: Any?,
        contentClass: Class<*>,
    ): PackageData? {
        return when (wireFormat) {
            0 -> {
                // Throws when content is null or not a ByteArray.
                val bytes = content as ByteArray
                PackageData(commandCode, sessionId, bytes)
            }

            // Serializes the content to JSON; failures are logged and yield null
            1 -> {
                var packageData: PackageData? = null
                try {
                    @Suppress("UNCHECKED_CAST")
                    val jsonAdapter = TransferTask.jsonSerializer.value
                        .adapter(contentClass) as JsonAdapter<Any?>
                    val sw = Buffer()
                    try {
                        // Writing to an in-memory Buffer is not expected to fail, so an
                        // IOException becomes an AssertionError, which the outer catch then logs
                        // before returning null.
                        jsonAdapter.toJson(JsonWriter.of(sw), content)
                    } catch (e: IOException) {
                        throw AssertionError(e)
                    }
                    val jsonStr = sw.readUtf8()
                    val utf8Bytes = jsonStr.toByteArray(Charsets.UTF_8)
                    packageData = PackageData(commandCode, sessionId, utf8Bytes)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                packageData
            }

            2 -> {
                // Ignores commandCode and sessionId; null or any other content type yields null.
                content as? PackageData
            }

            3 -> {
                val text = content as String
                val raw = text.toByteArray(Charsets.UTF_8)
                PackageData(commandCode, sessionId, raw)
            }

            else -> {
                PackageData(commandCode, sessionId, ByteArray(0))
            }
        }
    }
}
