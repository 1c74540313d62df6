/*
 * Answers a peer's SendFilesReq by starting transferFiles on the transporter's pending connection,
 * with the request's file list and a connection count capped by both sides.
 */
package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import kotlin.math.min
import app.settings.SettingsData
import app.settings.SettingsRepository

class SendFilesRequestCoroutine(
    private val transporter: FragmentTransporter,
    private val request: SendFilesReq
) {

    suspend fun run() {
        val maxConnection =
            (SettingsRepository.INSTANCE.store.state.value as SettingsData).transferFileMaxConnection
        // Nothing is sent when there is no pending connection or its reference has been cleared.
        val targetRef = transporter.pendingConnection.get()
        val target = targetRef?.get()
        if (target != null) {
            val files = request.sendFiles

            // The lower of the peer's and the local maximum is used: 10 and 4 give 4, while a
            // result of 0 or 9 falls back to 6.
            val newMaxConnection = min(request.maxConnection, maxConnection)
            target.transferFiles(
                files,
                if (newMaxConnection in 1..8) newMaxConnection else 6
            )
        }
    }
}
