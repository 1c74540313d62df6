package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import app.flow.FlowTransform
import kotlinx.coroutines.flow.first

class TransporterCollectorJob(private val transporter: FragmentTransporter) {
    suspend fun collect() {
        // Suspends the caller until the status is no longer Connecting.
        FlowTransform(transporter.stateHolder.state, 1).first(NotConnectingJob(null) as suspend (ConnectionStatus) -> Boolean)
    }
}
