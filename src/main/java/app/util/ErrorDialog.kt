/*
 * Shows the error dialog under ERROR_DIALOG_TAG and skips it once the manager's state is saved,
 * because a fragment transaction then throws IllegalStateException.
 */
package app.util

import androidx.fragment.app.FragmentManager
import app.dialog.NoOptionalDialog

/** Shows the transfer screens' error dialog: NoOptionalDialog with [title], [message] and one OK button. */
fun showErrorDialog(manager: FragmentManager, title: String, message: String) {
    if (manager.isStateSaved) return
    NoOptionalDialog(title, message, "OK", null).show(manager, ERROR_DIALOG_TAG)
}

const val ERROR_DIALOG_TAG = "ErrorDialog"
