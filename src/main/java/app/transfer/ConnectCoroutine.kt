package app.transfer

import app.connection.ConnectionCallback
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import kotlinx.coroutines.suspendCancellableCoroutine

class ConnectCoroutine(
    private val transporter: FragmentTransporter
) {
    /**
     * This completes only when ConnectionCallback resumes the continuation; until then the caller
     * stays suspended unless cancelled.
     */
    suspend fun run() = suspendCancellableCoroutine<Unit> {
        transporter.connectionState
            .connect(
                ConnectionCallback(
                    it,
                    transporter.connectionState,
                    1
                )
            )
    }
}
