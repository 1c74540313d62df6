package coroutines

import androidx.fragment.app.FragmentManager

object CoroutineScopes {
    /** Shows the loading dialog while [block] runs: dialogs.CoroutineScopes.awaitOrNull, under the name the transfer screen calls. */
    suspend fun <T> runInDialog(manager: FragmentManager, block: suspend () -> T): T =
        dialogs.CoroutineScopes.awaitOrNull(manager, block)
}
