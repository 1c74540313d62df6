/*
 * Binds a file-transfer list row whose root is a ConstraintLayout: bind fetches nine required
 * children by ID in a fixed order and hands them to the first constructor. A second constructor
 * fills the same properties with different view types, so several properties are declared as View
 * or Any? and callers must cast them. Every property is @JvmField, so Java code reads them as
 * plain fields without getters.
 */
package app.binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R.id as ViewIds
import androidx.viewbinding.ViewBindings

class FileTransferItemBinding : ViewBinding {
    @JvmField val rootView: ConstraintLayout
    /**
     * checkIcon, fileStatusText and image are typed View because the constructors disagree:
     * checkIcon is an AppCompatImageView or a ConstraintLayout, fileStatusText a TextView or a
     * RecyclerView, and image an AppCompatImageView or an AppCompatTextView.
     */
    @JvmField val checkIcon: View
    @JvmField val fileDealSizeText: TextView
    /**
     * fileNameText, fileSizeText, progressBar, progressText and speedText are Any? so the second
     * constructor can pass any value or null; after bind they hold TextViews and, for progressBar,
     * a ProgressBar.
     */
    @JvmField val fileNameText: Any?
    @JvmField val fileSizeText: Any?
    @JvmField val fileStatusText: View
    @JvmField val image: View
    @JvmField val progressBar: Any?
    @JvmField val progressText: Any?
    @JvmField val speedText: Any?

    constructor(
        rootView: ConstraintLayout,
        checkIcon: AppCompatImageView,
        fileDealSizeText: TextView,
        fileNameText: TextView,
        fileSizeText: TextView,
        fileStatusText: TextView,
        image: AppCompatImageView,
        progressBar: ProgressBar,
        progressText: TextView,
        speedText: TextView
    ) {
        this.rootView = rootView
        this.checkIcon = checkIcon
        this.fileDealSizeText = fileDealSizeText
        this.fileNameText = fileNameText
        this.fileSizeText = fileSizeText
        this.fileStatusText = fileStatusText
        this.image = image
        this.progressBar = progressBar
        this.progressText = progressText
        this.speedText = speedText
    }

    // Used by another layout; layoutType is not stored
    constructor(
        rootView: ConstraintLayout,
        checkIcon: ConstraintLayout,
        image: AppCompatTextView,
        fileDealSizeText: TextView,
        fileNameText: Any?,
        fileSizeText: Any?,
        fileStatusText: RecyclerView,
        progressText: Any?,
        speedText: Any?,
        progressBar: Any?,
        layoutType: Int
    ) {
        // Arguments arrive in a different order than in the first constructor (image before
        // fileDealSizeText, progressText before progressBar), so positional calls must follow this
        // exact signature.
        this.rootView = rootView
        this.checkIcon = checkIcon
        this.image = image
        this.fileDealSizeText = fileDealSizeText
        this.fileNameText = fileNameText
        this.fileSizeText = fileSizeText
        this.fileStatusText = fileStatusText
        this.progressText = progressText
        this.speedText = speedText
        this.progressBar = progressBar
    }

    /**
     * Returns ConstraintLayout, narrowing the View return type of ViewBinding, so callers get the
     * root without a cast.
     */
    override fun getRoot(): ConstraintLayout {
        return rootView
    }

    companion object {
        /**
         * Every listed child is required. The first ID for which ViewBindings.findChildViewById yields null stops binding
         * with a NullPointerException naming that ID, and later IDs are not looked up.
         */
        fun bind(view: View): FileTransferItemBinding {
            // Some IDs differ from the property names: check fills checkIcon, file_deal_size_tv
            // fills fileDealSizeText and speed_tv fills speedText.
            val checkIcon = ViewBindings.findChildViewById<View>(view, ViewIds.check) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.check)}")

            val fileDealSizeText = ViewBindings.findChildViewById<View>(view, ViewIds.file_deal_size_tv) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.file_deal_size_tv)}")

            val fileNameText = ViewBindings.findChildViewById<View>(view, ViewIds.fileNameText) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.fileNameText)}")

            val fileSizeText = ViewBindings.findChildViewById<View>(view, ViewIds.fileSizeText) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.fileSizeText)}")

            val fileStatusText = ViewBindings.findChildViewById<View>(view, ViewIds.fileStatusText) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.fileStatusText)}")

            val image = ViewBindings.findChildViewById<View>(view, ViewIds.image) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.image)}")

            val progressBar = ViewBindings.findChildViewById<View>(view, ViewIds.progressBar) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.progressBar)}")

            val progressText = ViewBindings.findChildViewById<View>(view, ViewIds.progressText) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.progressText)}")

            val speedText = ViewBindings.findChildViewById<View>(view, ViewIds.speed_tv) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.speed_tv)}")

            // The root cast runs after all nine lookups, so a root that is not a ConstraintLayout
            // surfaces as ClassCastException only once every child is present; a child of the
            // wrong class fails its own cast earlier.
            return FileTransferItemBinding(
                view as ConstraintLayout,
                checkIcon,
                fileDealSizeText,
                fileNameText,
                fileSizeText,
                fileStatusText,
                image,
                progressBar,
                progressText,
                speedText
            )
        }
    }
}
