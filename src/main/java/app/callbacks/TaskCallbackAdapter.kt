package app.callbacks

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.StreamStateObserver
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.scanner.FragmentScanned
import functions.AdFunction
import java.util.concurrent.Callable
import kotlin.jvm.internal.j_2
import preview.StreamState
import preview.TransporterViewModel
import util.PurchasesUpdatedListener

/**
 * Each callback casts target to the type it needs, so an adapter handles only the callback whose
 * type matches its target; any other callback throws ClassCastException.
 */
class TaskCallbackAdapter(
    val target: Any
) : OnSuccessListener<Any?>,
    OnFailureListener,
    PurchasesUpdatedListener,
    CallbackToFutureAdapter.Resolver<Any?> {

    override fun onFailure(e: Exception) {
        val fragment = target as FragmentScanned

        val message = "Find qrcode error: " + e.message
        Log.e("ScanQrCodeActivity", message, null)

        // Restart scanning after a failed detection so the scanner keeps looking instead of
        // stopping.
        fragment.restartScan()
    }

    override fun onSuccess(result: Any?) {
        val function = target as AdFunction
        function.invoke(result)
    }

    override fun apply(input: Any?): Any? {
        val observer = target as StreamStateObserver
        observer.updateStreamState(StreamState.STREAMING)
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val viewModel = target as TransporterViewModel
        viewModel.frameCompleter.set(completer)
        // CallbackToFutureAdapter uses this returned value as a debug label for the future.
        return "textureViewImpl_waitForNextFrame"
    }
}
