/*
 * Binds a toolbar layout, finding its back button, premium icon, inner toolbar layout and title
 * under the given root. Each lookup records its ID first so the one throw names the first view
 * that is missing.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * root is accepted but not stored; the secondary constructor only reorders arguments under
 * narrower types.
 */
class ToolbarBinding(root : ConstraintLayout, val back : View, val premium : View, val toolbarLayout : View, val title : TextView) {

    constructor(root: ConstraintLayout, back: AppCompatImageView, title: AppCompatButton, premium: ImageView, toolbarLayout: AppCompatTextView) : this(root, back, premium, toolbarLayout, title)

    companion object {
        @JvmStatic
        fun bind(rootView: View): ToolbarBinding {
            var id: Int = R.id.back
            // layoutParams holds the back view and is stored as back.
            val layoutParams = rootView.findViewById<ImageView>(R.id.back)
            if (layoutParams != null) {
                id = R.id.toolPremium
                val imageView = rootView.findViewById<ImageView>(R.id.toolPremium)
                if (imageView != null) {
                    id = R.id.toolbar
                    // findViewById also returns rootView itself when it carries R.id.toolbar, so
                    // toolbarLayout may be the root.
                    val view = rootView.findViewById<ConstraintLayout>(R.id.toolbar)
                    if (view != null) {
                        id = R.id.toolbar_title
                        val titleTxt = rootView.findViewById<TextView>(R.id.toolbar_title)
                        if (titleTxt != null) {
                            return ToolbarBinding(rootView as ConstraintLayout, layoutParams, imageView, view, titleTxt)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }
    }
}
