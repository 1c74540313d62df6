/*
 * Typed holder for the receiver's QR screen: the QR image inside its viewer and parent layouts,
 * the device name and animation, the description, the back button, the toolbar and the ad
 * container. The caller passes in every view; nothing is looked up here.
 */
package app.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** Views of fragment_qr_view (the receiver's QR code screen). */
class FragmentQrViewBinding(
    val rootView: ConstraintLayout,
    val backButton: AppCompatImageView,
    val connectivityFragment: ConstraintLayout,
    val descTxt: AppCompatTextView,
    val device: LottieAnimationView,
    val deviceName: AppCompatTextView,
    val adsContainer: AdsContainerBinding,
    val otherPart: ConstraintLayout,
    val qrParent: ConstraintLayout,
    val qrViewer: ConstraintLayout,
    val receiverQrCode: AppCompatImageView,
    val toolbar: ToolbarBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
