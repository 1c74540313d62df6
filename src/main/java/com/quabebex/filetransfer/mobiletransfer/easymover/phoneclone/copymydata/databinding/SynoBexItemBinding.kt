/*
 * Inflates one row of the category list and binds its count, icon, title and two selection marks.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** syno_bex_item: one phone clone category row. */
class SynoBexItemBinding(
    @JvmField val root: ConstraintLayout,
    val count: AppCompatTextView,
    val icon: AppCompatImageView,
    val selectIcon: View,
    val title: AppCompatTextView,
    val unSelectIcon: View
) : ViewBinding {
    /**
     * Returns the same view as the root field.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SynoBexItemBinding {
            val view = inflater.inflate(R.layout.syno_bex_item, parent, attachToParent)
            // Arguments follow the constructor's order: count, icon, selectIcon, title,
            // unSelectIcon. Each !! throws a NullPointerException with no id in its message when a
            // view is missing.
            return SynoBexItemBinding(view as ConstraintLayout, view.findViewById(R.id.count)!!, view.findViewById(R.id.icon)!!,
                view.findViewById(R.id.selectIcon)!!, view.findViewById(R.id.title)!!, view.findViewById(R.id.unSelectIcon)!!)
        }
    }
}
