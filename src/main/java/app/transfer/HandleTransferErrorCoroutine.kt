/*
 * Runs on the transporter's activity; requireActivity throws IllegalStateException if the fragment
 * is no longer attached when it runs.
 */
package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter

/** After a failed send the transporter leaves the screen, as the back button does. */
class HandleTransferErrorCoroutine(private val transporter: FragmentTransporter) {
    suspend fun run() {
        transporter.requireActivity().onBackPressed()
    }
}
