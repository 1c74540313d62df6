/*
 * Handles each frame's barcode list. The AtomicBoolean is passed in, so listeners that share one
 * flag let only one frame through.
 */
package qrscanner

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.qrGenerator.FragmentQrViewer
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner.FragmentScanned
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.transfer.FragmentTransporter
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The first receiver's code found in a frame starts the transfer as the client; other codes, and
 * frames after the first find, are ignored.
 */
class ScanResultListener(
    private val found: AtomicBoolean,
    private val fragment: FragmentScanned,
    private val localAddress: InetAddress?
) : OnSuccessListener<List<Barcode>> {
    override fun onSuccess(barcodes: List<Barcode>) {
        // Takes the first barcode whose raw value parseQrCode turns into an address; a frame with
        // none returns without touching the flag.
        val remoteAddress = barcodes.firstNotNullOfOrNull { FragmentQrViewer.parseQrCode(it.rawValue) } ?: return
        // The null check comes before compareAndSet, so a missing local address never claims the
        // flag. compareAndSet lets exactly one caller through even when frames finish on different
        // threads.
        if (localAddress == null || !found.compareAndSet(false, true)) return
        fragment.handleScanResult(FragmentTransporter.arguments(false, localAddress, remoteAddress), remoteAddress)
    }
}
