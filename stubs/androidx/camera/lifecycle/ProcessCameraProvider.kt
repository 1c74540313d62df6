// Stand-in for CameraX (the camera is a device): with no camera here, the frames are the picture put in `scene`.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.Semaphore
import kotlin.concurrent.thread

class ProcessCameraProvider private constructor() {
    private var camera: Thread? = null

    /** Hands a frame of `scene` to each bound analyzer about ten times a second while the owner is resumed. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Any {
        val analyses = useCases.filterIsInstance<ImageAnalysis>()
        val frameClosed = Semaphore(1)
        camera = thread(isDaemon = true, name = "camera") {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    Thread.sleep(100)
                    val picture = scene ?: continue
                    if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) continue
                    for (analysis in analyses) {
                        val analyzer = analysis.analyzer ?: continue
                        if (!frameClosed.tryAcquire()) continue
                        val frame = ImageProxy(picture, ImageInfo(0)) { frameClosed.release() }
                        analysis.executor!!.execute { analyzer.analyze(frame) }
                    }
                }
            } catch (e: InterruptedException) {
                // unbound
            }
        }
        // Returns the provider itself here, where CameraX returns a Camera; the selector and any
        // Preview use case are ignored.
        return this
    }

    fun unbindAll() {
        camera?.interrupt()
        camera = null
    }

    companion object {
        /** What the camera sees; null gives no frames. */
        @JvmStatic
        @Volatile
        var scene: Bitmap? = null

        private val instance = ProcessCameraProvider()

        /**
         * The future is already complete here; CameraX's completes only after camera setup.
         */
        @JvmStatic
        fun getInstance(context: Context): Future<ProcessCameraProvider> = CompletableFuture.completedFuture(instance)
    }
}
