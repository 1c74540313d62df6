/*
 * Inflates the storage permission dialog layout and binds its text views, keeping allow and cancel
 * as fields for click handling. Lookups run in a fixed order with id updated before each, so the
 * single throw at the end names the first missing view.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

class StoragePermissionDialogBinding(@JvmField val root: ConstraintLayout, allowPermissionText : TextView, @JvmField val allow : TextView, allowPermissionLongText : TextView, @JvmField val cancel : TextView, content : ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = root

    @JvmField
    val rootView: ConstraintLayout = root

    /**
     * Typed Any and set to the same root ConstraintLayout passed as root, since inflate supplies
     * the root for both arguments.
     */
    val content : Any = content

    companion object {
        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater): StoragePermissionDialogBinding {
            // With a null parent, LayoutInflater generates no layout parameters for the root, so
            // its layout_ attributes are dropped until whatever hosts the view supplies some.
            val view = layoutInflater.inflate(R.layout.layout_ask_storage_permission_dialog, null, false)
            var id: Int = R.id.AllowPermissionText
            val allowPermissionText = view.findViewById<TextView>(R.id.AllowPermissionText)
            if (allowPermissionText != null) {
                id = R.id.allow
                val allow = view.findViewById<TextView>(R.id.allow)
                if (allow != null) {
                    id = R.id.allowPermissionLongText
                    val allowPermissionLongText = view.findViewById<TextView>(R.id.allowPermissionLongText)
                    if (allowPermissionLongText != null) {
                        id = R.id.cancel
                        val cancel = view.findViewById<TextView>(R.id.cancel)
                        if (cancel != null) {
                            id = R.id.constraintLayout
                            // The constraintLayout view is only required to exist; this lookup
                            // also matches the root itself if the root carries this ID.
                            if (view.findViewById<ConstraintLayout>(R.id.constraintLayout) != null) {
                                val root = view as ConstraintLayout
                                return StoragePermissionDialogBinding(root, allowPermissionText, allow, allowPermissionLongText, cancel, root)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
