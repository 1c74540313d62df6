/*
 * Suspending wrapper that returns the fetchState result from the service's formatUtils.
 */
package app.transfer.coroutines

class FetchStateLambda(private val service: TransferService) {
    suspend operator fun invoke(): Any? {
        return service.formatUtils.fetchState()
    }
}
