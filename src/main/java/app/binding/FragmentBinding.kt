/*
 * Generic holder for layouts that share an ads container and three other views. A and B must be
 * views, while C may be any type, such as a nested toolbar binding.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding shared by screens whose layouts hold an ads container and three more views: the splash
 * (no_need text, progress bar, tag text) and the go-to-scanner screen (next button, QR image,
 * toolbar binding).
 */
class FragmentBinding<A : View, B : View, C : Any>(
    val rootView: ConstraintLayout,
    val nativeAd: AdsContainerBinding,
    val noNeed: A,
    val progressBar: B,
    val tag: C
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
