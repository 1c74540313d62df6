/*
 * Reveals the premium-two close button three seconds after run starts, and skips it if the binding
 * is gone by then. The @JvmStatic companion function lets Java code start the same wait as a
 * static call.
 */
package app.premium

import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.premium.PremiumTwoFragment
import kotlinx.coroutines.delay

class PremiumTwoDelayedShow(private val fragment: PremiumTwoFragment) {

    suspend fun run() {
        delay(3000L)
        var binding = fragment.binding
        if (binding != null) {
            binding.closeButton?.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        suspend fun showOfferControllers(fragment: PremiumTwoFragment) = PremiumTwoDelayedShow(fragment).run()
    }
}
