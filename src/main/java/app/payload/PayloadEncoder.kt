/*
 * Builds a frame of commandCode and sessionId from content; null means none was built.
 */
package app.payload

import app.net.session.PackageData

/** Turns a request or response object into a frame. */
interface PayloadEncoder {
    fun toPayload(commandCode: Int, sessionId: Long, content: Any?, contentClass: Class<*>): PackageData?
}
