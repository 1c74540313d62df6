/*
 * Holds the storage detail screen's views: free and total figures, a progress bar, the category
 * list, the toolbar and an ad container. root is a @JvmField so Java reads it as a field, while
 * getRoot returns the same layout.
 */
package app.binding

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** fragment_detail_storage: device storage figures and the per-category rows. */
class FragmentDetailStorageBinding(
    @JvmField val root: ConstraintLayout,
    val category: ConstraintLayout,
    val freeSpace: AppCompatTextView,
    val nativeLayoutBottom: AdsContainerBinding,
    val nativeLayoutBottomLayout: ConstraintLayout,
    val progressBarPercent: ProgressBar,
    val recyclerView: RecyclerView,
    val toolbar: ToolbarBinding,
    val totalSpace: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
