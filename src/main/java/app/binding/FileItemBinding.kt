/*
 * Builds row bindings for three file lists (videos, documents and APKs), each inflated from its
 * own layout but exposed through the same four-view shape so one adapter type can fill any of
 * them. Every factory inflates without attaching, requires each child by ID and throws a
 * NullPointerException naming the first missing one, then casts the inflated root to
 * ConstraintLayout.
 */
package app.binding

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

class FileItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val checkbox: AppCompatImageView,
    @JvmField val fileIcon: AppCompatImageView,
    @JvmField val fileName: AppCompatTextView,
    @JvmField val size: AppCompatTextView
) : ViewBinding {

    /**
     * Returns the ConstraintLayout row root that RecyclerView attaches to the list.
     */
    override fun getRoot(): ConstraintLayout = root

    /**
     * Accepts the root last, the order the factories use, and forwards to the primary constructor
     * with root first.
     */
    constructor(
        checkbox: AppCompatImageView,
        fileIcon: AppCompatImageView,
        fileName: AppCompatTextView,
        size: AppCompatTextView,
        root: ConstraintLayout
    ) : this(root, checkbox, fileIcon, fileName, size)

    companion object {
        @JvmStatic
        fun inflateVideo(inflater: LayoutInflater, parent: RecyclerView): FileItemBinding {
            val view = inflater.inflate(R.layout.item_videos, parent, false)

            val fileName = view.findViewById<AppCompatTextView>(R.id.fileName)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fileName)))

            val fileIcon = view.findViewById<AppCompatImageView>(R.id.image)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.image)))

            // The order of these lookups decides which ID is reported when several views are
            // missing; here fileName is checked first, unlike the other two factories.
            val checkbox = view.findViewById<AppCompatImageView>(R.id.selection)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.selection)))

            val size = view.findViewById<AppCompatTextView>(R.id.size)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.size)))

            // Return FileItemBinding with the ConstraintLayout as root
            return FileItemBinding(checkbox, fileIcon, fileName, size, view as ConstraintLayout)
        }

        @JvmStatic
        fun inflateDocument(inflater: LayoutInflater, parent: RecyclerView): FileItemBinding {
            val view = inflater.inflate(R.layout.item_document, parent, false)

            val checkbox = view.findViewById<AppCompatImageView>(R.id.checkbox)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.checkbox)))

            val fileIcon = view.findViewById<AppCompatImageView>(R.id.fileIcon)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fileIcon)))

            val fileName = view.findViewById<AppCompatTextView>(R.id.fileName)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fileName)))

            val size = view.findViewById<AppCompatTextView>(R.id.size)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.size)))

            // Return FileItemBinding with the ConstraintLayout as root
            return FileItemBinding(checkbox, fileIcon, fileName, size, view as ConstraintLayout)
        }

        @JvmStatic
        fun inflateApk(inflater: LayoutInflater, parent: RecyclerView): FileItemBinding {
            val view = inflater.inflate(R.layout.item_apk, parent, false)

            val checkbox = view.findViewById<AppCompatImageView>(R.id.checkbox)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.checkbox)))

            val fileIcon = view.findViewById<AppCompatImageView>(R.id.fileIcon)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fileIcon)))

            val fileName = view.findViewById<AppCompatTextView>(R.id.fileName)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fileName)))

            val size = view.findViewById<AppCompatTextView>(R.id.size)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.size)))

            // A row whose root is not a ConstraintLayout fails here with ClassCastException even
            // when all four children were found.
            return FileItemBinding(checkbox, fileIcon, fileName, size, view as ConstraintLayout)
        }
    }
}
