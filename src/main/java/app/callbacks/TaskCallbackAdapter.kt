/*
 * Serves as both the success and failure listener of a task. On success, the result goes to the
 * target called as a function. On failure, the error is logged and the target, as FragmentScanned,
 * restarts its scan. If the target is of the wrong kind, the cast throws.
 */
package app.callbacks

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner.FragmentScanned
import java.util.concurrent.Callable

class TaskCallbackAdapter(
    val target: Any
) : OnSuccessListener<Any?>,
    OnFailureListener {

    override fun onFailure(e: Exception) {
        val fragment = target as FragmentScanned

        val message = "Find qrcode error: " + e.message
        Log.e("ScanQrCodeActivity", message, null)

        fragment.restartScan()
    }

    override fun onSuccess(result: Any?) {
        val function = target as (Any?) -> Any?
        function.invoke(result)
    }
}
