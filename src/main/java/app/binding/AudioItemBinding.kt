/*
 * Inflates one audio list row from its layout and wraps the row's views in a binding so an adapter
 * can reach them as fields. The factory looks up each required child by ID and stops with a
 * NullPointerException naming the first one absent, so a layout edit that drops or renames a view
 * fails at inflation rather than later.
 */
package app.binding

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

class AudioItemBinding(
    @JvmField val checkbox: AppCompatImageView,
    @JvmField val fileName: AppCompatTextView,
    @JvmField val size: AppCompatTextView,
    @JvmField val root: ConstraintLayout
) : ViewBinding {

    /**
     * Returns the inflated ConstraintLayout that the factory passed in, which is the view a view
     * holder hands to RecyclerView.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        @JvmStatic
        fun inflateAudio(inflater: LayoutInflater, parent: RecyclerView): AudioItemBinding {
            // The parent is passed only so the row gets layout parameters suited to RecyclerView;
            // with attachToRoot false the row is not added to it, which RecyclerView does itself.
            val view = inflater.inflate(R.layout.item_audios, parent, false)

            val checkbox = view.findViewById<AppCompatImageView>(R.id.checkbox)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.checkbox)))

            // Only checked for presence, not kept in the binding
            val fileIcon = view.findViewById<AppCompatImageView>(R.id.fileIcon)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fileIcon)))

            val fileName = view.findViewById<AppCompatTextView>(R.id.fileName)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fileName)))

            val size = view.findViewById<AppCompatTextView>(R.id.size)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.size)))

            // Return the AudioItemBinding instance with all views properly inflated
            return AudioItemBinding(checkbox, fileName, size, view as ConstraintLayout)
        }
    }
}
