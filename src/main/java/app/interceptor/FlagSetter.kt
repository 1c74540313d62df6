/*
 * An interceptor that sets state.b when the request equals the passthrough marker; it always
 * returns null and has nothing to reset.
 */
package app.interceptor

import binary.Interceptor
import binary.Response
import kotlin.jvm.internal.t_2
import markers.Markers
import names.Request
import source.Chain

class FlagSetter(val state: t_2) : Interceptor {
    override fun intercept(request: Request?, chain: Chain?): Response? {
        if (request == Markers.passthroughMarker) {
            state.b = true
        }
        return null
    }

    override fun onReset() {
    }
}
