/*
 * Binds a language list row. bind finds a flag image, a selection image and a label under a
 * ConstraintLayout root and passes them to the first constructor. A second constructor accepts
 * text views in all three child slots, which is why flagImg and imgSelect are typed View.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R.id as ViewIds
import androidx.viewbinding.ViewBindings

class LanguageItemBinding : ViewBinding {
    val rootView: ConstraintLayout
    val flagImg: View
    val imgSelect: View
    /**
     * Only textView keeps a concrete type, AppCompatTextView, because both constructors supply
     * one.
     */
    val textView: AppCompatTextView

    constructor(
        rootView: ConstraintLayout,
        flagImg: AppCompatImageView,
        imgSelect: AppCompatImageView,
        textView: AppCompatTextView
    ) {
        this.rootView = rootView
        this.flagImg = flagImg
        this.imgSelect = imgSelect
        this.textView = textView
    }

    // Used by a layout whose child views are all text views
    constructor(
        rootView: ConstraintLayout,
        textView: AppCompatTextView,
        flagImg: AppCompatTextView,
        imgSelect: AppCompatTextView
    ) {
        // This constructor takes textView second, so a positional call with three
        // AppCompatTextView arguments assigns the first to textView, the second to flagImg and the
        // third to imgSelect.
        this.rootView = rootView
        this.textView = textView
        this.flagImg = flagImg
        this.imgSelect = imgSelect
    }

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        /**
         * Every child is required. If ViewBindings.findChildViewById yields null for an ID, binding stops with a
         * NullPointerException that names the ID's resource. A child of the wrong class fails its
         * cast with ClassCastException instead.
         */
        fun bind(view: View): LanguageItemBinding {
            val flagImg = ViewBindings.findChildViewById<View>(view, ViewIds.flagImg) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.flagImg)}")

            val imgSelect = ViewBindings.findChildViewById<View>(view, ViewIds.imgSelect) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.imgSelect)}")

            val textView = ViewBindings.findChildViewById<View>(view, ViewIds.textView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.textView)}")

        // The root is cast only after all three children are found, so a root that is not a
        // ConstraintLayout throws ClassCastException last.
        val rootView =  view as ConstraintLayout
        return LanguageItemBinding(rootView,flagImg,imgSelect,textView)
        }
    }
}
