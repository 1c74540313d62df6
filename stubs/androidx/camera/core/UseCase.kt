// Stand-in for CameraX (the camera is a device; no frames without one): preview and frame analysis.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor

open class UseCase

class Preview private constructor() : UseCase() {
    var surfaceProvider: Any? = null
        private set

    fun setSurfaceProvider(provider: Any?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    @Volatile
    var analyzer: Analyzer? = null
        private set
    var executor: Executor? = null
        private set

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        /**
         * Ignores the strategy in this stub; CameraX keeps it for the ImageAnalysis it builds.
         */
        fun setBackpressureStrategy(strategy: Int) = this

        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}

/** One camera frame; the camera hands out the next one after this one is closed. */
class ImageProxy(private val bitmap: Bitmap, val imageInfo: ImageInfo, private val onClose: () -> Unit) {
    fun toBitmap(): Bitmap = bitmap

    fun close() = onClose()
}

class ImageInfo(val rotationDegrees: Int)
