/*
 * Suspending wrapper that passes the stored uri and input event to sendInputEvent on the service's
 * formatUtils.
 */
package app.transfer.coroutines

import android.net.Uri
import android.view.InputEvent

class SendInputEventLambda(private val service: TransferService, private val uri: Uri, private val event: InputEvent) {
    suspend operator fun invoke() {
        service.formatUtils.sendInputEvent(uri, event)
    }
}
