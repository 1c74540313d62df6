/*
 * Wraps a suspending block in a loading dialog that is shown on the main thread before the block
 * and dismissed after it.
 */
package dialogs

import androidx.fragment.app.FragmentManager
import app.dialog.DismissDialogAction
import app.dialog.LoadingDialog
import app.dialog.ShowLoadingDialogAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

object LoadingDialogs {
    /**
     * Shows a LoadingDialog on [manager] while [block] runs (ShowLoadingDialogAction), then
     * dismisses it (DismissDialogAction), also when the block fails or is cancelled. Nothing is
     * shown once the manager is destroyed. (SuspendContinuation is the frame of this call.)
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runWithLoadingDialog(manager: FragmentManager, block: suspend () -> T): T {
        val dialog = LoadingDialog()
        // shown records whether the dialog went up and is handed to the dismiss action.
        val shown = withContext(Dispatchers.Main, ShowLoadingDialogAction(manager, dialog, null) as suspend CoroutineScope.() -> Boolean)
        try {
            // The block runs in the caller's context, not on Main.
            return block()
        } finally {
            // NonCancellable lets the dismissal run even when the calling coroutine was cancelled;
            // in that case a plain withContext would throw at once.
            withContext(NonCancellable + Dispatchers.Main, DismissDialogAction(manager, shown, dialog, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
