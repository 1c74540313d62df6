/*
 * Makes the premium-three close button visible after a three-second suspend, and leaves it
 * unchanged if the fragment's binding is null by then.
 */
package app.premium

import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumThreeFragment
import kotlinx.coroutines.delay

class PremiumThreeDelayedShow(private val fragment: PremiumThreeFragment) {

    suspend fun run() {
        delay(3000L)
        var binding = fragment.binding
        if (binding != null) {
            binding.closeButton?.visibility = View.VISIBLE
        }
    }
}
