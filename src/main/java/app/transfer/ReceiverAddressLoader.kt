/*
 * Reads the receiver address from the transporter fragment's arguments and sends the given files
 * there. The !! throws if the arguments or the parsed address are null.
 */
package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter

class ReceiverAddressLoader(
    private val transporter: FragmentTransporter, private val files: List<Any?>
) {
    suspend fun load() = run {
        val manager = transporter.requireActivity().supportFragmentManager
        val address = transporter.arguments?.let { FragmentTransporter.parseAddress(it) }
        app.common.sendFiles(manager, address!!, files)
    }
}
