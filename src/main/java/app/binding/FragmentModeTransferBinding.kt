/*
 * Typed holder for the sender-or-receiver choice screen. Each side has its layout, icon and detail
 * text, next to the toolbar and ad container bindings. Nothing is looked up here; the caller
 * passes every view.
 */
package app.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of fragment_mode_transfer (the sender / receiver choice). */
class FragmentModeTransferBinding(
    val rootView: ConstraintLayout,
    val adsContainer: AdsContainerBinding,
    val receiver: ConstraintLayout,
    val receiverDetail: AppCompatTextView,
    val recevierIcon: AppCompatImageView,
    val sender: ConstraintLayout,
    val senderIcon: AppCompatImageView,
    val senderTextDetail: AppCompatTextView,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
