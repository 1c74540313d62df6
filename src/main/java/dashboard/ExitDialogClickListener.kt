/*
 * Click handler for the exit dialog's confirm button.
 */
package dashboard

import android.app.Dialog
import android.view.View
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.dashboard.FragmentDashboard

/**
 * OK in the dashboard's exit dialog: closes the dialog and opens the exit screen.
 */
class ExitDialogClickListener(private val dialog: Dialog, private val fragment: FragmentDashboard) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // Dismissal comes before navigation, so the dialog is gone whichever screen
        // checkPremiumAndNavigate opens for the exitScreen key.
        fragment.checkPremiumAndNavigate("exitScreen")
    }
}
