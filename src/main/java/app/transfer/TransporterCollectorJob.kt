package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import coroutines.CoroutineScopes
import flows.FilteredFlow

class TransporterCollectorJob(private val transporter: FragmentTransporter) {
    suspend fun collect() {
        // Suspends the caller until NotConnectingJob returns under a context built from the io
        // dispatcher.
        CoroutineScopes.withContext(FilteredFlow(transporter.dispatchers.io, 1), NotConnectingJob())
    }
}
