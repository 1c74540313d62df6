package app.filesender

import app.events.HistoryViewHolder

/**
 * Kind 0: sends TransferStartedEvent to the session.
 * Kind 1: sends TransferFailedEvent to the session.
 */
class ShowStatusAction(val syncContext: AppPreferences, val statusMessage: String, val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            // Any kind other than 0 reports a failure, carrying the same statusMessage.
            0 -> HistoryViewHolder.sendEvent(syncContext, TransferStartedEvent(statusMessage))
            else -> HistoryViewHolder.sendEvent(syncContext, TransferFailedEvent(statusMessage))
        }
        return
    }
}
