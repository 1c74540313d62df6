// Stand-in for CameraX's PreviewView (the camera is a device): a plain view the preview draws on.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The view itself, where CameraX gives a Preview.SurfaceProvider.
     */
    val surfaceProvider: Any get() = this
}
