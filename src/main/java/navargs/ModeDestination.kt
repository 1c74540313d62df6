/*
 * Navigation directions out of the receiver device and direct Wi-Fi screens.
 */
package navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** Receiver-device screen to the direct-Wi-Fi screen, carrying the flow on. */
data class ModeDestination(val mode: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_receiverDeviceFragment_to_directWifiTransferFragment

    /**
     * Stores mode under the key ModeArgs.fromBundle reads, so the next screen can rebuild its
     * arguments.
     */
    override fun getArguments(): Bundle = bundleOf("mode" to mode)
}

/** Direct-Wi-Fi screen to the file picker (the transfer flow). */
class DirectWifiNavDirections : NavDirections {
    override fun getActionId(): Int = R.id.action_directWifiTransferFragment_to_viewPagerFragment

    /**
     * The file picker receives no arguments.
     */
    override fun getArguments(): Bundle = Bundle()
}
