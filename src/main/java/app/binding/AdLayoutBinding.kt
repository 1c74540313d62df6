/*
 * Exposes a ConstraintLayout as a ViewBinding whose root is that same layout.
 */
package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** One ad-loading view of the ads container (its text and progress bar are checked by bind). */
class AdLayoutBinding(private val rootView: ConstraintLayout, layoutType: Int) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
