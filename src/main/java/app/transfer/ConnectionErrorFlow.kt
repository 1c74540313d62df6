package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import app.flow.FlowTransform
import app.util.showErrorDialog
import kotlinx.coroutines.flow.first

/**
 * Waits until the connection is closed, then reports a connection error; the screen stays where
 * it is (a closed link is no success).
 */
class ConnectionErrorFlow(private val transporter: FragmentTransporter) {
    suspend fun collect() {
        // The error dialog appears only once the status is Closed.
        FlowTransform(transporter.stateHolder.state, 2).first(ClosedCheckJob(null) as suspend (ConnectionStatus) -> Boolean)
        val manager = transporter.requireActivity().supportFragmentManager
        showErrorDialog(
            manager,
            transporter.requireActivity().getString(R.string.connection_error_title),
            transporter.requireActivity().getString(R.string.connection_error_message)
        )
    }
}
