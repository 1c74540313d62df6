package app.filesender

/**
 * Moves the downloader to CanceledState.
 */
class TransferInitAction(val syncContext: FileDownloader) : () -> Any? {
    override fun invoke(): Any? {
        syncContext.newState(CanceledState)
        return Unit
    }
}
