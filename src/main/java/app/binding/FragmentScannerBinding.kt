/*
 * Binds an inflated scanner layout: the camera PreviewView, two back controls and the bottom ad
 * slot, which goes through AdsContainerBinding. A root that is not a ConstraintLayout throws
 * ClassCastException, and a missing child throws NullPointerException naming its id.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** Views of fragment_scanner (camera preview and the two back buttons). */
class FragmentScannerBinding(
    val rootView: ConstraintLayout,
    val back: AppCompatButton,
    val backBtn: AppCompatImageView,
    val nativeLayoutBottom: AdsContainerBinding,
    val previewView: PreviewView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentScannerBinding {
            // findChildViewById searches below root but not root itself. For example, an id
            // carried only by root is reported as missing.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentScannerBinding(
                root as ConstraintLayout,
                find(R.id.back),
                find(R.id.backBtn),
                AdsContainerBinding.bind(find(R.id.nativeLayoutBottom)),
                find(R.id.previewView)
            )
        }
    }
}
