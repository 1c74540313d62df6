/*
 * A modal progress dialog that inflates loading_dialog_layout, binds nothing to it, and wraps the
 * view through DialogUtils so that the user cannot dismiss it.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.click.BaseDialogFragment
import app.click.TouchInterceptDialog
import util.DialogUtils
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

class LoadingDialog : BaseDialogFragment() {
    override fun createContentView(context: FragmentActivity, container: ViewGroup?): View {

        return LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout,container,false)
    }

    override fun bindContentView(contentView: View) {
    }

    override fun wrapInDialog(contentView: View): TouchInterceptDialog? {
        // This is set before the window is built so that back presses and outside touches cannot
        // cancel the dialog; only code can dismiss it.
        isCancelable = false

        return DialogUtils.wrapInDialog(requireActivity(), contentView, 56)


    }

    override fun onDialogReady() {
    }
}
