/*
 * Answers the receiver's requests on the session's link: kind 0 is answered at once on the calling
 * thread, while kind 1 is handled on the session's single step thread, so its reply goes out only
 * after the next file's step has run there.
 */
package app.filesender

import app.net.session.PackageData
import app.payload.TransferPipeline
import app.payload.TransferTask

/**
 * The sender's answers to the receiver's file-link requests. Kind 0: the receiver failed (its
 * message ends the sender in RemoteErrorState). Kind 1: the receiver has the current file; the
 * answer goes out only after the sender has moved on to the next file, so the receiver's next
 * connections find it.
 */
class SenderReplyPipeline(
    responseType: Int,
    requestType: Int,
    private val session: FileSender,
    private val kind: Int,
) : TransferPipeline(responseType, requestType, if (kind == 0) String::class.java else Unit::class.java, Unit::class.java) {

    override fun handle(task: TransferTask, data: PackageData) {
        if (kind == 0) {
            super.handle(task, data)
            return
        }
        session.execute {
            session.currentTask().get()?.let { SendStepLambda(it, session, 0)() }
            // Queued behind the step that starts the next file.
            session.execute { super.handle(task, data) }
        }
    }

    /**
     * Kind 0 hands the receiver's message to a DispatchLambda on the step thread; both kinds
     * answer with Unit, so a reply always goes out.
     */
    override fun onRequest(isNew: Boolean, request: Any): Any {
        if (kind == 0) session.execute(DispatchLambda(session, request as String, 1))
        return Unit
    }
}
