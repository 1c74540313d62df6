package app.callbacks

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import billing.AdHolder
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

    fun onProductsFetched(products: ArrayList<AdHolder?>) {
        val callable = target as Callable<*>

        for (product in products) {
            // A null product or a product without an id is skipped.
            val sku = product?.productId
            if (sku != null) {
                // The hash only narrows the choice; the string comparison below rules out a
                // different id with the same hash.
                when (sku.hashCode()) {
                    -310822539 -> if (sku == "weekly.trial.ss.three") {
                        j_2.d = product
                    }

                    -527119523 -> if (sku == "weekly.ss.three") {
                        j_2.c = product
                    }
                }
            }

            Log.i("TAG2354", "fetchIAPProducts 00: ${j_2.c}")
            Log.i("TAG2354", "fetchIAPProducts 01: ${j_2.d}")
        }

        try {
            // Runs once, after every product has been examined; its exceptions are printed and not
            // rethrown.
            callable.call()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val viewModel = target as TransporterViewModel
        viewModel.frameCompleter.set(completer)
        // CallbackToFutureAdapter uses this returned value as a debug label for the future.
        return "textureViewImpl_waitForNextFrame"
    }
}
