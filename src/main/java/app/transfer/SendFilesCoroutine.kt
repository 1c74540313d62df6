/*
 * Sends a send-files request for the given entries through the explore client. It suspends until
 * the shared callback resumes it with the response.
 */
package app.transfer

import app.connection.ConnectionManager
import app.connection.ContinuationCallback
import app.connection.SendFilesTaskLambda
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.SendFilesResp
import app.settings.SettingsData
import app.settings.SettingsRepository
import kotlinx.coroutines.suspendCancellableCoroutine

class SendFilesCoroutine(
    private val exploreClient: ConnectionManager,
    private val files: List<FileExploreFile>,
) {
    suspend fun run(): SendFilesResp = suspendCancellableCoroutine { cont ->
        val maxConnection = (SettingsRepository.INSTANCE.store.state.value as SettingsData).transferFileMaxConnection
        val callback = ContinuationCallback(cont)
        exploreClient.sendRequest(true, callback, SendFilesTaskLambda(files, maxConnection, callback))
    }
}
