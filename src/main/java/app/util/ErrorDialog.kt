package app.util

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

/** Shows a dialog with [title], [message] and one OK button (the transfer screens' error dialog). */
fun showErrorDialog(manager: FragmentManager, title: String, message: String) {
    if (manager.isStateSaved) return
    ErrorDialog().apply { arguments = bundleOf(TITLE to title, MESSAGE to message) }.show(manager, ErrorDialog.TAG)
}

private const val TITLE = "title"
private const val MESSAGE = "message"

class ErrorDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getString(TITLE))
        .setMessage(requireArguments().getString(MESSAGE))
        .setPositiveButton(android.R.string.ok, null)
        .create()

    companion object {
        const val TAG = "ErrorDialog"
    }
}
