/*
 * Holds the phone clone screen's views. Every property is a @JvmField, so Java code reads
 * selectedLabel, container and the rest as fields instead of through getters; getRoot returns the
 * same root.
 */
package app.binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * fragment_storage_clone: the phone clone category list, the selected-files label (counter) and
 * the transfer bar (container).
 */
class StorageBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val selectedLabel: AppCompatTextView,
    @JvmField val devName: AppCompatTextView,
    @JvmField val nativeLayoutBottom: AdsContainerBinding,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val container: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
