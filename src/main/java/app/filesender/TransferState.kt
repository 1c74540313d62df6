/*
 * End states are told apart by type; ErrorState and RemoteErrorState compare by message, which
 * lets newState ignore a repeat of the same failure.
 */
package app.filesender

/** State of a file sender or downloader: Idle, Executing, then one end state. */
sealed class TransferState

object IdleState : TransferState()

object ExecutingState : TransferState()

object CanceledState : TransferState()

object FinishedState : TransferState()

/** This side failed. */
data class ErrorState(@JvmField val message: String) : TransferState()

/** The other phone reported a failure. */
data class RemoteErrorState(@JvmField val message: String) : TransferState()
