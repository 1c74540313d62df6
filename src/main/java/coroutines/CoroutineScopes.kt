package coroutines

import androidx.fragment.app.FragmentManager
import app.dialog2.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

object CoroutineScopes {
    /** Shows the loading dialog while [block] runs. */
    suspend fun <T> runInDialog(manager: FragmentManager, block: suspend () -> T): T {
        val dialog = LoadingDialog()
        val shown = withContext(Dispatchers.Main) {
            if (manager.isStateSaved) false else true.also { dialog.show(manager, "LoadingDialog#" + System.currentTimeMillis()) }
        }
        try {
            return block()
        } finally {
            withContext(NonCancellable + Dispatchers.Main) {
                if (shown && !manager.isStateSaved) dialog.dismissAllowingStateLoss()
            }
        }
    }
}
