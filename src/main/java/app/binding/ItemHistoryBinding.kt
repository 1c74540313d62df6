/*
 * Holder for one history row: file name, size and file count texts, preview image, check and menu
 * icons, and the icons layout. getRoot widens the ConstraintLayout to View, so callers that need
 * layout methods must cast.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of item_history (one file of a history date group); FileHistoryAdapter looks them up. */
class ItemHistoryBinding(
    private val rootView: ConstraintLayout,
    val check: AppCompatImageView,
    val fileName: AppCompatTextView,
    val icons: ConstraintLayout,
    val image: AppCompatImageView,
    val menu: AppCompatImageView,
    val size: AppCompatTextView,
    val totalFiles: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
