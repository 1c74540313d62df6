/*
 * Inflates the exit screen and binds its three buttons, the send and receive tiles, and the ads
 * container. inflate uses no parent, and each lookup throws a NullPointerException naming the
 * missing id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.AdsContainerBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * Views of fragment_exit_screen that ExitFragment binds.
 */
class FragmentExitScreenBinding(
    private val rootView: View,
    val cancelBtn: View,
    val exitBtn: View,
    val keepBtn: View,
    val sendLayout: View,
    val receiveLayout: View,
    val nativeLayoutBottom: AdsContainerBinding
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentExitScreenBinding {
            val view = inflater.inflate(R.layout.fragment_exit_screen, null, false)
            // Views are kept as plain View, so callers must cast when they need a subtype.
            fun find(id: Int): View = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentExitScreenBinding(
                view,
                find(R.id.cancelBtn),
                find(R.id.exitBtn),
                find(R.id.keepBtn),
                find(R.id.sendLayout),
                find(R.id.receiveLayout),
                AdsContainerBinding.bind(find(R.id.nativeLayoutBottom))
            )
        }
    }
}
