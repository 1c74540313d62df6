/*
 * Suspending wrapper that asks the service's formatUtils to open the stored uri.
 */
package app.transfer.coroutines

import android.net.Uri

class OpenUriLambda(private val service: TransferService, private val uri: Uri) {
    suspend operator fun invoke() {
        service.formatUtils.openUri(uri)
    }
}
