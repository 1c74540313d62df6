/*
 * Each request's message id is recorded before onRequest runs. A request that fails to decode, or
 * gets a null answer, is dropped with no reply, which the peer's TransferTask sees as a timeout.
 */
package app.payload

import app.net.session.PackageData

/**
 * Serves one request type on a link: decodes the request, lets [onRequest] answer it, and sends
 * the answer back as [responseType] with the request's message id. isNew is false when the peer
 * repeats a message id it already sent (a retry).
 */
abstract class TransferPipeline(
    val responseType: Int,
    val requestType: Int,
    private val requestClass: Class<*>,
    private val responseClass: Class<*>,
) {
    private val handledIds = LinkedHashSet<Long>()

    /** Returns the response, or null to send none. */
    abstract fun onRequest(isNew: Boolean, request: Any): Any?

    open fun handle(task: TransferTask, data: PackageData) {
        val request = TransferTask.decode(data.body, requestClass) ?: return
        val isNew = synchronized(handledIds) {
            // Keeps at most 101 ids: with ids 1 to 101 stored, id 102 evicts 1. A repeated id is
            // still answered, only with isNew false.
            if (handledIds.size > 100) handledIds.remove(handledIds.first())
            handledIds.add(data.messageId)
        }
        val response = onRequest(isNew, request) ?: return
        TransferTask.encode(responseType, data.messageId, response, responseClass)?.let { task.client.send(it) }
    }
}
