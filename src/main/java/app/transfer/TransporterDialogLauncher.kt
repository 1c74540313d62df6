/*
 * Runs TransporterCollectorJob.collect under a loading dialog, so the caller suspends with the
 * dialog showing until the collector's wait ends.
 */
package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import dialogs.LoadingDialogs

class TransporterDialogLauncher(private val transporter: FragmentTransporter) {
    suspend fun launch() {
        val manager = transporter.requireActivity().supportFragmentManager
        LoadingDialogs.runWithLoadingDialog(manager) { TransporterCollectorJob(transporter).collect() }
    }
}
