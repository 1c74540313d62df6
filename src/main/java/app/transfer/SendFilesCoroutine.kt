package app.transfer

import app.connection.ResumeCallback
import app.connection.SendFilesTaskLambda
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesResp
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import app.dialog2.SettingsRepository
import kotlinx.coroutines.suspendCancellableCoroutine

class SendFilesCoroutine(
    private val transporter: FragmentTransporter,
    private val files: List<FileExploreFile>,
) {
    /**
     * Suspends until the callback resumes it with the explore client's response. Cancelling the
     * caller cancels the wait.
     */
    suspend fun run(): SendFilesResp = suspendCancellableCoroutine { cont ->
        val exploreClient = transporter.exploreClient
        // The connection limit is read from settings each time a request is made.
        val maxConnection = SettingsRepository.instance.store.settings.value.transferFileMaxConnection
        val callback = ResumeCallback(cont, 3)
        exploreClient.sendRequest(true, callback, SendFilesTaskLambda(files, maxConnection, callback))
    }
}
