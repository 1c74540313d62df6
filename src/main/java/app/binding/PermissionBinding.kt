/*
 * One binding class serves two layouts. inflatePermission inflates layout_permission_allow and
 * stores its allow button and first permission text. inflateImageItem inflates item_images for a
 * RecyclerView and stores its image and selection view. firstView and secondView therefore mean
 * different things depending on which factory built the binding, and each factory throws
 * NullPointerException naming the first required ID it cannot find.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R.id as ViewIds
import androidx.viewbinding.ViewBindings

// layoutType tells the inflated layouts apart and is not stored
class PermissionBinding(
    val rootView: ConstraintLayout,
    @JvmField
    val firstView: View,
    val secondView: View,
    layoutType: Int
) : ViewBinding {

    override fun getRoot(): ConstraintLayout {
        return rootView
    }

    companion object {
        fun inflatePermission(inflater: LayoutInflater): PermissionBinding {

            // With a null parent, LayoutInflater does not generate layout params from the root's
            // layout_ attributes, so whoever attaches this root must supply its own.
            val root = inflater.inflate(R.layout.layout_permission_allow, null, false)

            val firstView = ViewBindings.findChildViewById<View>(root, ViewIds.allowBtn) as AppCompatButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.allowBtn)}"
                )

            val secondView = ViewBindings.findChildViewById<View>(root, ViewIds.permissionText1) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.permissionText1)}"
                )

            return PermissionBinding(
                root as ConstraintLayout,
                firstView,
                secondView,
                4
            )
        }


        fun inflateImageItem(inflater: LayoutInflater, parent: RecyclerView): PermissionBinding {

            // The RecyclerView is passed only so the row gets layout params suited to it;
            // attachToRoot is false because the RecyclerView adds rows itself.
            val root = inflater.inflate(R.layout.item_images, parent, false)

            val firstView = ViewBindings.findChildViewById<View>(root, ViewIds.image) as AppCompatImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.image)}"
                )

            // There is no cast here, so viewSelection may be any View subclass; only its presence
            // is required.
            val secondView = ViewBindings.findChildViewById<View>(root, ViewIds.viewSelection)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(ViewIds.viewSelection)}"
                )

            return PermissionBinding(
                root as ConstraintLayout,
                firstView,
                secondView,
                3
            )
        }

    }
}
