/*
 * A state update function: it copies the old dialog state with t in its second field. Both
 * branches pass the same arguments.
 */
package app.transfer

class StateTimeUpdater(
    private val t: Long, private val kind: Int
) : Function1<FileTransferDialogState, FileTransferDialogState> {
    override fun invoke(oldState: FileTransferDialogState): FileTransferDialogState = when (kind) {
        0 -> FileTransferDialogState.`copy$default`(oldState, null, t, null, null, 13)
        else -> FileTransferDialogState.`copy$default`(oldState, null, t, null, null, 13)
    }
}
