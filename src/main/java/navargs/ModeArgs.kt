/*
 * Reads the navigation argument naming the flow from a Bundle.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the receiver-device and direct-Wi-Fi screens: the flow, "Clone" or "Transfer". */
data class ModeArgs(val mode: String) : NavArgs {
    companion object {
        /**
         * A missing mode throws IllegalArgumentException. Any string that is present is accepted,
         * not only Clone or Transfer.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModeArgs = ModeArgs(
            bundle.getString("mode")
                ?: throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
        )
    }
}

