package app.connection

import app.callback.TransferCallback
import app.keys.ConnectionKey
import app.keys.KeyDescriptor
import app.payload.TransferTask
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeReq
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.library.transferproto.fileexplore.model.HandshakeResp
import java.io.File

class HandshakeTaskLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any, Any) -> Any? {

    /**
     * Kind 0 sends a handshake request through target. Any other kind checks both keys against the
     * captured descriptors. Wrong argument types throw ClassCastException.
     */
    override fun invoke(target: Any, task: Any): Any? {
        return when (kind) {
            0 -> {
                val builder = target as TransferTask
                val handshake = task as Handshake

                // Request code 0 carries the platform file separator. The HandshakeResp reply goes
                // to an AdNavigationListener built from first and second.
                builder.request(
                    0,
                    HandshakeReq(20230523, File.separator),
                    HandshakeReq::class.java,
                    HandshakeResp::class.java,
                    2,
                    1000L,
                    AdNavigationListener(
                        first as AdLauncher,
                        second as TransferCallback,
                        0
                    )
                )
                // Returns Unit so both branches fit the Any? result.
                Unit
            }

            else -> {
                val key1 = target as ConnectionKey
                val key2 = task as ConnectionKey
                key1 == first as KeyDescriptor && key2 == second as KeyDescriptor
            }
        }
    }
}
