/*
 * Inflates one row of the language list and binds its flag image, language name and selection
 * mark.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/** One row of the language list (localize_item): flag, name and radio mark. */
class LocalizeItemBinding(
    private val rootView: ConstraintLayout,
    val flagImg: AppCompatImageView,
    val textView: AppCompatTextView,
    val imgSelect: AppCompatImageView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LocalizeItemBinding {
            // The cast needs attachToParent false. With true, the inflater returns the parent, and
            // the cast fails unless the parent is itself a ConstraintLayout.
            val root = inflater.inflate(R.layout.localize_item, parent, attachToParent) as ConstraintLayout
            // ViewCompat.requireViewById throws IllegalArgumentException for a missing id, so here
            // a broken layout does not fail with a NullPointerException.
            return LocalizeItemBinding(root, ViewCompat.requireViewById<AppCompatImageView>(root, R.id.flagImg), ViewCompat.requireViewById<AppCompatTextView>(root, R.id.textView), ViewCompat.requireViewById<AppCompatImageView>(root, R.id.imgSelect))
        }
    }
}
