package app.filesender

import app.events.HistoryViewHolder

/**
 * Kind 0: creates a TransferSessionState from the session's config.
 * Kind 1: sends EmptyTransferEvent to the session.
 */
class TransferInitAction(val syncContext: AppPreferences, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Any kind other than 0, not just 1, sends the event and returns Unit.
            0 -> TransferSessionState(syncContext.config, syncContext)
            else -> {
                HistoryViewHolder.sendEvent(syncContext, EmptyTransferEvent)
                Unit
            }
        }
    }
}
