/*
 * Puts a view into a TouchInterceptDialog whose window takes the view's own requested size.
 */
package util

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.click.TouchInterceptDialog

object DialogUtils {
    /** A dialog showing contentView that lets every touch through. */
    @JvmStatic
    fun wrapInDialog(activity: FragmentActivity, contentView: View, mask: Int): TouchInterceptDialog {
        val dialog = TouchInterceptDialog(activity, 0) { false }
        // Read before setContentView. A view with no layout params leaves the window at the
        // dialog's default size.
        val size = contentView.layoutParams
        dialog.setContentView(contentView)
        // The window takes the size the content's layout asks for (a full-screen dialog fills the screen).
        if (size != null) dialog.window?.setLayout(size.width, size.height)
        return dialog
    }
}
