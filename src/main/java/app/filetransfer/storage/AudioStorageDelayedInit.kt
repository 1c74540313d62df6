/*
 * After a 500 ms pause, starts AudioLoadCoroutine on the view model's scope with the IO
 * dispatcher. The load then belongs to viewModelScope and keeps running even if the caller's scope
 * is cancelled.
 */
package app.filetransfer.storage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.fileops.AudioLoadCoroutine
import app.fileops.asBlock

object AudioStorageDelayedInit {
    suspend fun execute(fragment: AudioStorageFragment) {
        delay(500)
        val it = fragment
        val viewModel = it.viewModel
        val activity = fragment.activity
        viewModel.viewModelScope.launch(Dispatchers.IO, block = AudioLoadCoroutine(activity, viewModel, null).asBlock())
    }
}
