package app.transfer

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import java.lang.ref.WeakReference

/**
 * Stores a weak reference to the transporter in pendingConnection, so that holder does not keep
 * the fragment alive.
 */
class WeakTransporterJob(private val transporter: FragmentTransporter) {
    suspend fun run() {
        // Replaces whatever reference pendingConnection held before.
        transporter.pendingConnection.set(WeakReference(transporter))
    }
}
