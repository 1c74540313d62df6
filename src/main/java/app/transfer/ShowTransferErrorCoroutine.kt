/*
 * Shows an error dialog for a failed transfer, waits 400 ms, then runs
 * HandleTransferErrorCoroutine on the main dispatcher.
 */
package app.transfer

import android.util.Log
import app.util.showErrorDialog
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShowTransferErrorCoroutine(
    private val error: TransferResult,
    private val transporter: FragmentTransporter
) {
    suspend fun run() {
        Log.d("73726263", "result$error")
        // The error must be a TransferError, or the cast throws ClassCastException;
        // requireActivity throws if the fragment is not attached.
        showErrorDialog(
            transporter.requireActivity().supportFragmentManager,
            "Transfer Error",
            (error as TransferError).msg
        )

        delay(400L)

        withContext(Dispatchers.Main) {
            HandleTransferErrorCoroutine(transporter).run()
        }
    }
}
