/*
 * Pauses 500 ms, then launches DocumentLoadCoroutine on the view model's scope with the IO
 * dispatcher and returns at once. Because the job belongs to viewModelScope, cancelling the
 * caller's scope after launch does not stop it.
 */
package app.filetransfer.storage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.fileops.DocumentLoadCoroutine
import app.fileops.asBlock

object DocumentStorageDelayedInit {
    suspend fun execute(fragment: DocumentStorageFragment) {
        delay(500)
        val it = fragment
        val viewModel = it.viewModel
        val activity = fragment.activity
        viewModel.viewModelScope.launch(Dispatchers.IO, block = DocumentLoadCoroutine(activity, viewModel, null).asBlock())
    }
}
