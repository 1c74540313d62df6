/*
 * Suspends three seconds, then shows the close button; nothing happens if the binding or button is
 * null.
 */
package app.premium

import android.view.View
import app.binding.PremiumBinding
import kotlinx.coroutines.delay

internal class DelayedVisibilityCoroutine(private val binding: PremiumBinding?) {

    suspend fun run() {
        delay(3000L)
        binding?.premiumCloseBtn?.visibility = View.VISIBLE
    }
}
