package app.filesender

import app.util.NavControllerHelper

class DispatchLambda(
    private val fileSender: TransferSession,
    private val path: String,
    private val mode: Int,
) : () -> Unit {
    /**
     * Mode 0 reports a started transfer for path. Any other mode reports it as failed.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                NavControllerHelper.updateState(fileSender, TransferStartedEvent(path))
            }
            else -> {
                NavControllerHelper.updateState(fileSender, TransferFailedEvent(path))
            }
        }
    }
}
