/*
 * Shows a TransferError's msg in the "Transfer Error" dialog over the transporter's activity; run
 * returns showErrorDialog's Unit and shows nothing once the fragment state is saved.
 */
package app.transfer

import app.util.showErrorDialog
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter

class ShowTransferErrorDialogCoroutine(private val errorState: TransferError,
                                       private val transporter: FragmentTransporter) {

    suspend fun run(): Any? {
        // Throws if the fragment is not attached to an activity.
        val fragmentManager = transporter.requireActivity().supportFragmentManager
        return showErrorDialog(fragmentManager, "Transfer Error", errorState.msg)
    }
}
