/*
 * Both transfer entry points build a dialog around the current continuation and suspend in
 * awaitResult until the dialog resumes it with a result. The dialog is shown under its tag through
 * showOnMainThread. Cancelling the waiting coroutine hands the dialog to postOnMainThread, the
 * same call a NoOptionalDialog's button uses to close.
 */
package app.common

import app.click.BaseDialogFragment
import app.transfer.DownloadingFilesFragment
import app.transfer.TransferError
import app.transfer.TransferSendingFragment
import app.model.TransferFileItem
import androidx.fragment.app.FragmentManager
import callbacks.ContinuationWrapper
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.FileExploreFile
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

// The transporter's two transfer dialogs, each shown and awaited until it hands back the
// transfer's result (TransferFinished, TransferCancel or TransferError).

/** The receiving dialog: downloads [files] from [senderAddress] into [downloadDir]. */
suspend fun sendFiles(
    manager: FragmentManager, senderAddress: InetAddress, files: List<FileExploreFile>, downloadDir: File, maxConnection: Int
): Any? = awaitResult(manager, "DownloadingFilesFragment") {
    DownloadingFilesFragment(senderAddress, files, downloadDir, maxConnection, it)
}

/** The sending dialog: serves [files] on [bindAddress]. */
@Suppress("UNCHECKED_CAST")
suspend fun sendFiles(manager: FragmentManager, bindAddress: InetAddress, files: List<Any?>): Any? =
    awaitResult(manager, "TransferSendingFragment") {
        TransferSendingFragment(bindAddress, files as List<TransferFileItem>, it)
    }

private suspend fun awaitResult(manager: FragmentManager, tag: String, create: (ContinuationWrapper) -> BaseDialogFragment): Any? =
    try {
        // The wrapper passed to create is the dialog's only handle on this suspension; resuming it
        // is what returns a value from here.
        suspendCancellableCoroutine<Any?> { continuation ->
            val dialog = create(ContinuationWrapper(continuation))
            // This is registered before the dialog is shown, so a cancellation at any later point
            // still reaches it.
            continuation.invokeOnCancellation { BaseDialogFragment.postOnMainThread(dialog) }
            BaseDialogFragment.showOnMainThread(dialog, manager, tag)
        }
    } catch (e: CancellationException) {
        // Rethrown so the caller's scope still sees the cancellation; otherwise the broader catch
        // below would turn it into a TransferError.
        throw e
    } catch (e: Throwable) {
        // The dialog went away without a result ("FragmentDialog exit unexpectedly.").
        TransferError(e.message ?: e.toString())
    }
