package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The loading placeholder of one ad slot (layout_ad_loading: ad_text, progressBar2). kind tells
 * the slot: 0 banner, 1 large native, 2 native.
 */
class AdLayoutBinding(val rootView: ConstraintLayout, val kind: Int) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
