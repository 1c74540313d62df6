/*
 * Inflates fragment_direct_wifi_transfer and resolves its views into a typed holder. The toolbar
 * and bottom ad slot are bound through their own bindings. A root that is not a ConstraintLayout
 * makes the cast throw ClassCastException.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** Views of fragment_direct_wifi_transfer (direct or Wi-Fi transfer). */
class FragmentDirectWifiTransferBinding(
    val rootView: ConstraintLayout,
    val devName: AppCompatTextView,
    val directTransfer: ConstraintLayout,
    val nativeLayoutBottom: AdsContainerBinding,
    val saveBtn: AppCompatButton,
    val toolbar: ToolbarBinding,
    val wifiTransfer: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDirectWifiTransferBinding {
            val root = inflater.inflate(R.layout.fragment_direct_wifi_transfer, parent, attachToParent)
            // findChildViewById searches the subtrees of root's children but not root itself, so
            // an id set on root would never match. A miss throws NullPointerException naming the
            // resource.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are evaluated in order, so the first missing id ends binding and no partly
            // built holder is returned.
            return FragmentDirectWifiTransferBinding(
                root as ConstraintLayout,
                find(R.id.devName),
                find(R.id.directTransfer),
                AdsContainerBinding.bind(find(R.id.nativeLayoutBottom)),
                find(R.id.saveBtn),
                ToolbarBinding.bind(find(R.id.toolbar)),
                find(R.id.wifiTransfer)
            )
        }
    }
}
