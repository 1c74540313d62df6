/*
 * Binds an already-inflated invite screen into typed fields. The toolbar and bottom ad slot go
 * through their own bindings; the sender text, QR image and three share buttons are found
 * directly. The first missing id throws NullPointerException naming it, so a partial binding is
 * never returned.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Views of fragment_invite that FragmentInvitation binds.
 */
class FragmentInviteBinding(
    private val rootView: View,
    val toolbar: ToolbarBinding,
    val senderText: TextView,
    val qrCodeView: ImageView,
    val shareLink: View,
    val whatsApp: View,
    val bluetooth: View,
    val nativeLayoutBottom: AdsContainerBinding
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentInviteBinding {
            // findViewById searches the whole tree under view, including view itself.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentInviteBinding(
                view,
                ToolbarBinding.bind(find(R.id.toolbar)),
                find(R.id.senderText),
                find(R.id.qrCodeView),
                find(R.id.shareLink),
                find(R.id.whatsApp),
                find(R.id.bluetooth),
                AdsContainerBinding.bind(find(R.id.nativeLayoutBottom))
            )
        }
    }
}
