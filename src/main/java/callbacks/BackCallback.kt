/*
 * The enabled flag passed in decides whether back presses reach onBack at first; isEnabled can
 * change it later.
 */
package callbacks

import androidx.activity.OnBackPressedCallback

/** A back-press handler: onBack runs instead of the default back step. */
abstract class BackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun onBack()

    override fun handleOnBackPressed() {
        onBack()
    }
}
