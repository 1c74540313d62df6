/*
 * Matches each request to its answer by message id over one ClientTask. A waiting entry keyed by
 * the id is completed by the answer, a timeout on the shared timer, a failed write or the link
 * leaving ActiveConnection, whichever comes first, since every path removes the entry before
 * acting. Frames of a served type go to their TransferPipeline instead.
 */
package app.payload

import app.connection.FileTransferCallback
import app.net.session.ActiveConnection
import app.net.session.PackageData
import app.task.ClientTask
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests and responses over one link. Each request gets a new message id; the answer comes back
 * with the same id. Frames whose type a registered [TransferPipeline] serves are requests from
 * the peer, all others answer ours.
 */
class TransferTask(val client: ClientTask, initialServers: List<TransferPipeline> = emptyList()) {
    private val messageIds = AtomicLong(0)
    private val waiting = ConcurrentHashMap<Long, (PackageData?, String?) -> Unit>()
    // Registered before the frames that came early are handed over, so a request that arrived
    // before this link existed still finds its server.
    val servers = CopyOnWriteArrayList<TransferPipeline>(initialServers)

    init {
        client.addDataObserver { data ->
            val server = servers.firstOrNull { it.requestType == data.type }
            if (server != null) {
                server.handle(this, data)
            } else {
                // A late or repeated answer finds no entry and is dropped.
                waiting.remove(data.messageId)?.invoke(data, null)
            }
        }
        // Requests still waiting when the link ends fail at once.
        client.addObserver { state ->
            if (state !is ActiveConnection) {
                // remove returns null for an entry that an answer or timeout took at the same
                // moment, so nothing completes twice.
                for (id in waiting.keys) waiting.remove(id)?.invoke(null, "Connection closed")
            }
        }
    }

    /**
     * Sends [request] as [type]. Without an answer within [timeoutMs] it is sent again with the
     * same id, [retryTimes] times at most, then [callback] gets an error.
     */
    fun <Req, Resp> request(
        type: Int,
        request: Req,
        requestClass: Class<Req>,
        responseClass: Class<Resp>,
        retryTimes: Int,
        timeoutMs: Long,
        callback: FileTransferCallback<Resp>,
    ) {
        val messageId = messageIds.incrementAndGet()
        val data = encode(type, messageId, request, requestClass)
        if (data == null) {
            callback.onError("Encode ${requestClass.simpleName} fail")
            return
        }
        send(data, responseClass, retryTimes, timeoutMs, callback)
    }

    private fun <Resp> send(data: PackageData, responseClass: Class<Resp>, retryTimes: Int, timeoutMs: Long, callback: FileTransferCallback<Resp>) {
        val id = data.messageId
        // If the answer removed the entry first, the timeout does nothing, even when its cancel
        // came too late.
        val timeout = timer.schedule({
            if (waiting.remove(id) != null) {
                if (retryTimes > 0 && client.isActive()) {
                    // Retries resend the same frame and id, so the peer's TransferPipeline sees
                    // them as not new. Example: retryTimes 2 with timeoutMs 3000 sends up to three
                    // times and fails after about 9 s.
                    send(data, responseClass, retryTimes - 1, timeoutMs, callback)
                } else {
                    callback.onError("Request type ${data.type} timeout")
                }
            }
        }, timeoutMs, TimeUnit.MILLISECONDS)
        // Cancels the timeout first; a missing or undecodable answer then becomes an error,
        // carrying the close or send message when there is one.
        waiting[id] = { response, error ->
            timeout.cancel(false)
            val body = response?.let { decode(it.body, responseClass) }
            if (body != null) callback.onSuccess(body) else callback.onError(error ?: "Decode ${responseClass.simpleName} fail")
        }
        client.send(data).addListener {
            // A failed write fails the request at once rather than after the timeout.
            if (!it.isSuccess) waiting.remove(id)?.invoke(null, "Send fail: ${it.cause()?.message}")
        }
    }

    /** [request] for suspending callers, with no retry. */
    suspend fun <Req, Resp> request(type: Int, request: Req, requestClass: Class<Req>, responseClass: Class<Resp>, timeoutMs: Long): Resp =
        suspendCancellableCoroutine { cont ->
            request(type, request, requestClass, responseClass, 0, timeoutMs, object : FileTransferCallback<Resp> {
                // Each request resumes the caller once, either with the decoded answer or with an
                // Exception carrying the error text.
                override fun onSuccess(data: Resp) = cont.resume(data)
                override fun onError(errorMsg: String) = cont.resumeWithException(Exception(errorMsg))
            })
        }

    companion object {
        /**
         * Built on the first decode of a class other than ByteArray, String or Unit.
         */
        val jsonSerializer = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

        /**
         * One daemon thread, shared by every link, runs all timeouts and the retries they start.
         */
        private val timer = Executors.newSingleThreadScheduledExecutor(ThreadFactoryImpl(1))

        fun encode(type: Int, messageId: Long, content: Any?, contentClass: Class<*>): PackageData? {
            val wireFormat = when (contentClass) {
                ByteArray::class.java -> 0
                PackageData::class.java -> 2
                String::class.java -> 3
                Unit::class.java -> 4
                else -> 1
            }
            return PayloadConverter(wireFormat).toPayload(type, messageId, content, contentClass)
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> decode(body: ByteArray, contentClass: Class<T>): T? = try {
            when (contentClass) {
                // The body array is returned as is; Unit ignores the body, and other classes are
                // read as UTF-8 JSON by Moshi.
                ByteArray::class.java -> body as T
                String::class.java -> String(body, Charsets.UTF_8) as T
                Unit::class.java -> Unit as T
                else -> jsonSerializer.value.adapter(contentClass).fromJson(String(body, Charsets.UTF_8))
            }
        } catch (e: Exception) {
            // Callers treat the null as a failed decode: a request gets no answer, and a response
            // becomes an error.
            e.printStackTrace()
            null
        }
    }
}
