package util

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.click.TouchInterceptDialog

object FormatUtils {
    /** A dialog showing contentView that lets every touch through. */
    @JvmStatic
    fun wrapInDialog(activity: FragmentActivity, contentView: View, mask: Int): TouchInterceptDialog {
        val dialog = TouchInterceptDialog(activity, 0) { false }
        dialog.setContentView(contentView)
        return dialog
    }
}
