package app.transfer

import kotlin.coroutines.Continuation

/**
 * Maps each dialog state to its speed text alone, so downstream code does not see the file,
 * progress or finished list.
 */
class SpeedReader : (FileTransferDialogState, Continuation<*>) -> Any? {
    override fun invoke(state: FileTransferDialogState, completion: Continuation<*>): Any? = state.speedString
}
