/*
 * Holder for the how-to-use screen's ad slot, two step labels and toolbar. getRoot widens the
 * ConstraintLayout to View.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of fragment_htu that FragmentHowUse keeps; FragmentHowUse looks them up itself.
 */
class FragmentHowUseBinding(
    private val rootView: ConstraintLayout,
    val nativeLayoutBottom: AdsContainerBinding,
    val stepD1: AppCompatTextView,
    val stepRecD1: AppCompatTextView,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): View = rootView
}
