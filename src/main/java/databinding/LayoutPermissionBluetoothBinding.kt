/*
 * Binds an already inflated Bluetooth help dialog view and its OK button.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * The Bluetooth help dialog (layout_permission_bluetooth): its OK button.
 */
class LayoutPermissionBluetoothBinding(private val rootView: View, val okay: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * bind takes a view the caller inflated. A missing okay id throws a NullPointerException
         * naming it.
         */
        fun bind(view: View): LayoutPermissionBluetoothBinding = LayoutPermissionBluetoothBinding(
            view,
            view.findViewById(R.id.okay)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.okay))
        )
    }
}
