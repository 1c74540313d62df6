/*
 * Waits half a second, then asks the fragment's view model to load apps, printing any exception
 * instead of letting it escape.
 */
package app.filetransfer.storage

import kotlinx.coroutines.delay

object AppStorageDelayedInit {
    suspend fun execute(fragment: AppStorageFragment) {
        delay(500)
        try {
            val it = fragment
            it.viewModel.loadApps(fragment.activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
