/*
 * Moves the count update onto the IO dispatcher and suspends until it, including its final
 * Main-thread refresh, finishes.
 */
package app.synobex

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.synoBex.FragmentCloneStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCountsLauncherCoroutine(
    private val fragment: FragmentCloneStorage
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { UpdateCountsCoroutine(fragment)() }
    }
}
