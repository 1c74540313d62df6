/*
 * Runs the selection toggle on the IO dispatcher and suspends until it finishes, including its
 * Main-thread steps and delays.
 */
package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import filemodel.CloneStorageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectItemLauncherCoroutine(
    private val item: CloneStorageModel,
    private val fragment: FragmentCloneStorage,
    private val index: Int
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { SelectItemCoroutine(item, fragment, index)() }
    }
}
