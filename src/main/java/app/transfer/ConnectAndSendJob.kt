package app.transfer

import androidx.lifecycle.lifecycleScope
import app.callbacks2.SwitchRunnable
import app.filesender.FileDownloader
import app.filesender.TransferManager
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import filemodel.TransferModel
import java.io.File
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch

/**
 * Starts receiving files. It builds a FileDownloader, lists the expected files, replaces any
 * earlier downloader, wires listeners, and starts the downloader if it is idle. Each file comes
 * over up to maxConnection connections.
 */
class ConnectAndSendJob(
    private val maxConnection: Int,
    private val file: File,
    private val files: List<FileExploreFile>,
    private val address: InetAddress,
    private val transporter: DownloadingFilesFragment,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val downloader = FileDownloader(file, files, address, maxConnection)

        // Appends one TransferModel per file in list order; earlier entries in fileList are not
        // cleared.
        for (f in files) {
            transporter.fileList.add(TransferModel(f.name, f.path, f.size, f.lastModify))
        }

        transporter.lifecycleScope.launch { LoadReceivedFilesLauncher(transporter).run() }

        // The old downloader is closed before the new one is stored in bannerAdRef, so only the
        // newest stays reachable there.
        val downloaderRef = transporter.bannerAdRef as AtomicReference<FileDownloader?>
        downloaderRef.get()?.close()
        downloaderRef.set(downloader)

        val manager = TransferManager()
        // Index 0 marks this manager's listener as the receiving side.
        manager.listeners().add(StateListener(transporter, 0))
        (transporter.interstitialAdRef as AtomicReference<TransferManager?>).set(manager)

        val callbackListener = TransferListener2(manager, transporter, file)
        downloader.observers.add(callbackListener)
        // Pushes the current state at once. If the downloader is already in an end state, this
        // dispatches and stops right away.
        callbackListener.onStateChanged(downloader.stateRef.get())

        // Connect and start transfer; only an idle downloader is started.
        downloader.start()
    }

    companion object {
        /**
         * Takes finishedFiles from the current dialog state and, only when that list is not empty,
         * hands it to an executor with the fragment and target file. TransferListener2 calls this
         * on every end state.
         */
        @JvmStatic
        fun dispatchFiles(transporter: DownloadingFilesFragment, file: File) {
            val finishedFiles = (transporter.state.state.value as FileTransferDialogState).finishedFiles
            if (finishedFiles.isNotEmpty()) {
                Dispatchers.IO.asExecutor().execute(SwitchRunnable(finishedFiles, transporter, file, 20))
            }
        }
    }
}
