package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import kotlinx.coroutines.CoroutineScope

/** Only navigates the transporter to the success screen; the incoming value is ignored. */
class TransporterRefreshJob(private val transporter: FragmentTransporter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FragmentTransporter.navigateToSuccess(transporter)
    }
}
