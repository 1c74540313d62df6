package app.transfer

import kotlin.coroutines.Continuation

/**
 * Maps a FileTransferDialogState to its speedString.
 */
class StateValueJob : (FileTransferDialogState, Continuation<*>) -> Any? {
    override fun invoke(value: FileTransferDialogState, completion: Continuation<*>): Any? = value.speedString
}
