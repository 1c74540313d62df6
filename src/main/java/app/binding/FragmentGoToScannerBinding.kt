/*
 * Typed holder for the pre-scanner instructions screen: the next button, the receiver QR image, an
 * ad container and the toolbar binding. The caller supplies all of them.
 */
package app.binding

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of fragment_go_to_scanner (the instructions before the scanner). */
class FragmentGoToScannerBinding(
    val rootView: ConstraintLayout,
    val adsContainer: AdsContainerBinding,
    val nextBtn: AppCompatButton,
    val receiverQrCode: AppCompatImageView,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
