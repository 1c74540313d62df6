package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import coroutines.CoroutineScopes
import flows.FilteredFlow
import barcode.model.Checks

/**
 * Runs the closed-connection check, then reports a connection error and moves on to the success
 * screen.
 */
class ConnectionErrorFlow(private val transporter: FragmentTransporter) {
    suspend fun collect() {
        // The error dialog appears only after ClosedCheckJob returns.
        CoroutineScopes.withContext(FilteredFlow(transporter.dispatchers.io, 2), ClosedCheckJob())
        val manager = transporter.requireActivity().supportFragmentManager
        Checks.showErrorDialog(
            manager,
            transporter.activity.getString(R.string.connection_error_title),
            transporter.activity.getString(R.string.connection_error_message)
        )
        // Reached after the error dialog call, so an error still ends on the success screen.
        transporter.navigateToSuccess()
    }
}
