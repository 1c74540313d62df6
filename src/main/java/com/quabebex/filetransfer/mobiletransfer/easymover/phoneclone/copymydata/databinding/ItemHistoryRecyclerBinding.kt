/*
 * Inflates one history row and binds its date label and nested file list. The views are looked up
 * in order, and id tracks the one being searched for, so the single throw at the end names the
 * first view that was missing.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** The views of item_history_recycler: a date header over that date's files. */
class ItemHistoryRecyclerBinding(
    private val rootView: View,
    val fileDate: TextView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * When attachToParent is true, the inflater returns the parent rather than the row, and
         * both lookups then search the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHistoryRecyclerBinding {
            val root = inflater.inflate(R.layout.item_history_recycler, parent, attachToParent)
            // On failure id names the view that was not found. For example, if fileDate is absent,
            // id is still R.id.fileDate when the throw is reached.
            var id = R.id.fileDate
            val fileDate = ViewBindings.findChildViewById<TextView>(root, id)
            if (fileDate != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id)
                if (recyclerView != null) {
                    return ItemHistoryRecyclerBinding(root, fileDate, recyclerView)
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
