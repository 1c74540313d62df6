/*
 * Typed holder for the receiving-phone brand screen: heading and device texts, a brand list, the
 * save button, the toolbar and the ad slot. getRoot returns rootView, which is a separate field
 * from the parent layout.
 */
package app.binding

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of fragment_receiver_device (the receiving phone's brand). */
class FragmentReceiverDeviceBinding(
    val rootView: ConstraintLayout,
    val adAtBottom: ConstraintLayout,
    val devName: AppCompatTextView,
    val heading: AppCompatTextView,
    val nativeLayoutBottom: AdsContainerBinding,
    val parent: ConstraintLayout,
    val recyclerView: RecyclerView,
    val saveBtn: AppCompatButton,
    val toolbar: ToolbarBinding,
    val yourDev: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
