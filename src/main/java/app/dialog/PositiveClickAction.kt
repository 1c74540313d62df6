/*
 * The compare-and-set on dialog.destroyed claims the close, so a second click does nothing. The
 * isActive check skips a caller that was already cancelled.
 */
package app.dialog

import app.click.BaseDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The button of a NoOptionalDialog: the waiting caller gets Unit and the dialog closes. Like
 * onDestroy it runs at most once, so a later destroy does not resume the caller again.
 */
class PositiveClickAction(
    private val dialog: NoOptionalDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (dialog.destroyed.compareAndSet(false, true)) {
            // The wrapper and its continuation may each be null; the dialog then just closes
            // without resuming anyone.
            dialog.continuation?.continuation?.let { pending -> if (pending.isActive) pending.resume(Unit) }
            BaseDialogFragment.postOnMainThread(dialog)
        }
    }
}
