/*
 * Holds one picker tab's root and its list. kind only records which tab it is, and root is a
 * @JvmField for Java access.
 */
package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The five picker tab layouts (kind 0 apps, 1 audio, 2 documents, 3 images, 4 videos): a list. */
class FragmentStorageBinding(
    @JvmField val root: ConstraintLayout,
    val imageRv: RecyclerView,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
