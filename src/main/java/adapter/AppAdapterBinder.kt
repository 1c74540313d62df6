/*
 * Bridges ListAdapter to subclasses that build rows against the RecyclerView itself. The
 * constructor and updateList cast the untyped callback and list to Any, and submitList diffs each
 * new list against the shown one.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are built against the RecyclerView itself; updateList submits a list. */
@Suppress("UNCHECKED_CAST")
abstract class AppAdapterBinder(diffCallback: DiffUtil.ItemCallback<*>) :
    ListAdapter<Any, BaseViewHolder>(diffCallback as DiffUtil.ItemCallback<Any>) {

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder

    /**
     * RecyclerView passes itself as parent when it creates holders, so this cast holds while the
     * adapter is attached to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    fun updateList(list: List<*>) = submitList(list as List<Any>)
}

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
