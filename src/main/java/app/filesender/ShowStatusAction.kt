package app.filesender

/**
 * Kind 0: ends the downloader in ErrorState.
 * Kind 1: ends it in RemoteErrorState (the sender's message).
 */
class ShowStatusAction(val syncContext: FileDownloader, val statusMessage: String, val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            // Any kind other than 0 reports a failure, carrying the same statusMessage.
            0 -> syncContext.newState(ErrorState(statusMessage))
            else -> syncContext.newState(RemoteErrorState(statusMessage))
        }
        return
    }
}
