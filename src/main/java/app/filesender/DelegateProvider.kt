package app.filesender

import app.payload.TransferPipeline

/**
 * Kind 0: SenderReplyPipeline(8, 7, syncContext, 0)
 * Kind 1: SenderReplyPipeline(6, 4, syncContext, 1)
 * Other kinds: moves the session to CanceledState.
 */
class DelegateProvider(val syncContext: FileSender, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 and 1 both go through createDelegate, which branches on kind again.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return createDelegate()
            1 -> return createDelegate()
            else -> {
                // Any kind other than 0 or 1 cancels and returns Unit.
                syncContext.newState(CanceledState)
                return Unit
            }
        }
    }

    fun createDelegate(): TransferPipeline {
        // Any nonzero kind gets the (6, 4, 1) pipeline, though invoke reaches this only with kind
        // 1.
        if (kind != 0) {
            return SenderReplyPipeline(6, 4, syncContext, 1)
        }
        return SenderReplyPipeline(8, 7, syncContext, 0)
    }
}
