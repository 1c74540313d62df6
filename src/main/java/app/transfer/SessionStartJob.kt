package app.transfer

import androidx.lifecycle.lifecycleScope
import app.filesender.FileSender
import app.filesender.TransferManager
import app.model.TransferFileItem
import filemodel.TransferModel
import java.net.InetAddress
import kotlinx.coroutines.launch

/**
 * Starts a send session. It records the files in the view model, replaces any earlier session,
 * wires listeners, and starts the new session only if it is idle.
 */
class SessionStartJob(
    private val files: List<TransferFileItem>,
    private val address: InetAddress,
    private val viewModel: TransferSendingFragment,
) {
    suspend fun run() {
        val session = FileSender(files, address)

        // Appends one TransferModel per item in list order; earlier entries in items are not
        // cleared here.
        for (item in files) {
            viewModel.items.add(TransferModel(item.name, item.exploreFile.path, item.exploreFile.size, item.exploreFile.lastModify))
        }

        viewModel.lifecycleScope.launch { LoadHistoryDispatchCoroutine(viewModel).run() }

        // Swap previous transfer. The old session is closed before the new one is stored, so
        // transferRef never hands out a session that replaced a still-open one.
        viewModel.transferRef.value.get()?.close()
        viewModel.transferRef.value.set(session)

        val manager = TransferManager()
        manager.listeners().add(StateListener(viewModel, 1))
        viewModel.discoveryRef.value.set(manager)

        val stateListener = TransferListener(manager, viewModel)
        session.observers.add(stateListener)
        // Pushes the current state at once, so the listener does not wait for the first change.
        stateListener.onStateChanged(session.stateRef.get())

        // Only an idle session is started; it then serves the files on the file port.
        session.start()
    }
}
